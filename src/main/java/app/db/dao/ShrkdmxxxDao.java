/*
 * Declares lookup, bulk insert and deletion of Shrkdmxxx entities, addressed by a long rkdid.
 */
package app.db.dao;

import com.ixtavio.distribution.db.entity.Shrkdmxxx;

import java.util.List;

public interface ShrkdmxxxDao {
    List<Shrkdmxxx> findById(long rkdid);

    void insertAll(List<Shrkdmxxx> list);

    void deleteById(long rkdid);
}
