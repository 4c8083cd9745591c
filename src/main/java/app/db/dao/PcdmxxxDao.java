/*
 * Declares bulk insert, lookup and removal of Pcdmxxx rows by their pcdjbxxId.
 */
package app.db.dao;

import com.ixtavio.distribution.db.entity.Pcdmxxx;

import java.util.List;

public interface PcdmxxxDao {
  void insertAll(List<Pcdmxxx> details);

  List<Pcdmxxx> queryByPcdjbxxId(long pcdjbxxId);

  void deleteByPcdjbxxId(long pcdjbxxId);
}
