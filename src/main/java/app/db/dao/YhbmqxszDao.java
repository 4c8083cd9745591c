/*
 * Declares bulk load, insert and delete of Yhbmqxsz rows, plus two lookups that return bmbh values
 * for one yhbh.
 */
package app.db.dao;

import com.ixtavio.distribution.db.entity.Yhbmqxsz;

import java.util.List;

public interface YhbmqxszDao {

    List<Yhbmqxsz> loadAll();

    void insertAll(List<Yhbmqxsz> yhbmqxszs);

    void deleteAll();

    List<String> loadBmbhsByYhbh(String yhbh);

    List<String> findBmbhByYhbh(String yhbh);
}
