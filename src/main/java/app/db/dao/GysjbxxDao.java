/*
 * Declares listing, bulk inserting and clearing of Gysjbxx entities.
 */
package app.db.dao;

import com.ixtavio.distribution.db.entity.Gysjbxx;

import java.util.List;

public interface GysjbxxDao {
    List<Gysjbxx> getAll();

    void insertAll(List<Gysjbxx> gysjbxxes);

    void deleteAll();
}
