/*
 * Declares bulk load, insert and delete operations for Czryjbqk rows.
 */
package app.db.dao;

import com.ixtavio.distribution.db.entity.Czryjbqk;

import java.util.List;

public interface CzryjbqkDao {

    List<Czryjbqk> loadAll();

    void insertAll(List<Czryjbqk> czryjbqks);

    void deleteAll();

}
