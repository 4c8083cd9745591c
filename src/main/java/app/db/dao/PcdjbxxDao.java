package app.db.dao;

import com.ixtavio.distribution.db.entity.Pcdjbxx;

import java.util.List;

/**
 * Single-row insert and delete. queryByDlbh returns a list, so several rows may match.
 */
public interface PcdjbxxDao {

    long insert(Pcdjbxx pcdjbxx);

    void delete(Pcdjbxx pcdjbxx);

    List<Pcdjbxx> queryByDlbh(String dlbh);
}
