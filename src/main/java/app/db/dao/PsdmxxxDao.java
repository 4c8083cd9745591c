/*
 * Declares data-access operations for Psdmxxx rows, which are read and deleted by master id.
 */
package app.db.dao;

import com.ixtavio.distribution.db.entity.Psdmxxx;

import java.util.List;

public interface PsdmxxxDao {
    List<Psdmxxx> findByMasterId(long masterId);

    void insertAll(List<Psdmxxx> rows);

    void deleteByMasterId(long masterId);
}
