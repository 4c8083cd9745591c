package app.db.dao;

import com.ixtavio.distribution.db.entity.Spxsdjbxx;

import java.util.List;

/**
 * Entity operations for Spxsdjbxx; lookup is by the dlbh column only.
 */
public interface SpxsdjbxxDao {

    // 可以在这里定义接口方法，以便于从数据库中操作一些简单的数据
    public abstract long insert(Spxsdjbxx info);// 根据实体类，进行增删改查的定义

    /**
     * orderNo is matched against dlbh; a null argument matches no rows.
     */
    List<Spxsdjbxx> findByDlbh(String orderNo);

    void delete(Spxsdjbxx info);

}
