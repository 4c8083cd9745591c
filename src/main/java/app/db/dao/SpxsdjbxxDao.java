package app.db.dao;

import com.ixtavio.distribution.db.entity.Spxsdjbxx;

import java.util.List;

/**
 * Entity operations for Spxsdjbxx; lookup is by the dlbh column only, the same column that
 * ShrkdjbxxDaoImpl.queryByDlbh filters on.
 */
public interface SpxsdjbxxDao {
    // 可以在这里定义接口方法，以便于从数据库中操作一些简单的数据

    /**
     * dlbh is matched against the dlbh column; a null argument matches no rows.
     */
    List<Spxsdjbxx> findByDlbh(String dlbh);

    // 根据实体类，进行增删改查的定义
    long insert(Spxsdjbxx spxsdjbxx);

    void delete(Spxsdjbxx spxsdjbxx);
}
