/*
 * Declares bulk insert, two whole-table list reads and clear-all for Jgsz rows.
 */
package app.db.dao;

import com.ixtavio.distribution.db.entity.Jgsz;

import java.util.List;

public interface JgszDao {
    void insertAll(List<Jgsz> list);

    List<Jgsz> loadAll();

    List<Jgsz> getAll();

    void deleteAll();
}
