package app.db.dao;

import com.ixtavio.distribution.db.entity.Khjbxx;

import java.util.List;

/**
 * Read-only access to Khjbxx: all rows, or those matching the given codes.
 */
public interface KhjbxxDao {
    List<Khjbxx> getAll();

    List<Khjbxx> findByCodes(List<String> codes);
}
