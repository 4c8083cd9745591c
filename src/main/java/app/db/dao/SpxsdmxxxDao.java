/*
 * Declares bulk insert of Spxsdmxxx records, and lookup and deletion keyed by a long id.
 */
package app.db.dao;

import com.ixtavio.distribution.db.entity.Spxsdmxxx;

import java.util.List;

public interface SpxsdmxxxDao {
    void insertAll(List<Spxsdmxxx> list);

    List<Spxsdmxxx> findByParentId(long orderId);

    void deleteById(long orderId);
}
