package app.db.dao;

import com.ixtavio.distribution.db.entity.Spxsdjbxx;

import java.util.List;

/**
 * Lookup is by dlbh, the same column that ShrkdjbxxDaoImpl.findByCode filters on.
 */
public interface SpxsdjbxxDao {
    List<Spxsdjbxx> findByDlbh(String dlbh);

    long insert(Spxsdjbxx spxsdjbxx);

    void delete(Spxsdjbxx spxsdjbxx);
}
