/*
 * Declares lookup by dlbh, single insert returning long, and varargs delete for Shrkdjbxx.
 */
package app.db.dao;

import com.ixtavio.distribution.db.entity.Shrkdjbxx;

import java.util.List;

public interface ShrkdjbxxDao {

    List<Shrkdjbxx> queryByDlbh(String value);

    long insert(Shrkdjbxx shrkdjbxx);

    void delete(Shrkdjbxx... shrkdjbxxes);

}
