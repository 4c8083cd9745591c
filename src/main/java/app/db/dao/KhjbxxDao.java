package app.db.dao;

import com.ixtavio.distribution.db.entity.Khjbxx;

import java.util.List;

/**
 * Access to Khjbxx: all rows, or those matching the given codes; bulk insert and clear-all.
 */
public interface KhjbxxDao {
    List<Khjbxx> getAll();

    List<Khjbxx> findByCodes(List<String> codes);

    void insertAll(List<Khjbxx> list);

    void deleteAll();
}
