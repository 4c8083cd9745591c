package app.db.dao;

import com.ixtavio.distribution.db.entity.Pcdjbxx;

import java.util.List;

/**
 * Single-row insert and update. findByCode returns a list, so several rows may match.
 */
public interface PcdjbxxDao {

    long insert(Pcdjbxx pcdjbxx);

    void update(Pcdjbxx pcdjbxx);

    List<Pcdjbxx> findByCode(String pici);
}
