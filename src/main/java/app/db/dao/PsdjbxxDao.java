package app.db.dao;

import com.ixtavio.distribution.db.entity.Psdjbxx;

import java.util.List;

/**
 * Same shape as PcdjbxxDao: insert returning a long, lookup by dlbh, delete.
 */
public interface PsdjbxxDao {
  long insert(Psdjbxx object);

  List<Psdjbxx> queryByDlbh(String dlbh);

  void delete(Psdjbxx object);
}
