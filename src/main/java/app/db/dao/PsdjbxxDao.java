/*
 * Room builds the implementation from these annotations. insert replaces a row whose key clashes
 * and returns its row id, queryByDlbh filters psdjbxx by dlbh, and delete matches by primary key.
 */
package app.db.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Delete;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;

import com.ixtavio.distribution.db.entity.Psdjbxx;

import java.util.List;

@Dao
public interface PsdjbxxDao {
  @Insert(onConflict = OnConflictStrategy.REPLACE)
  long insert(Psdjbxx object);

  @Query("SELECT * FROM psdjbxx WHERE dlbh = :dlbh")
  List<Psdjbxx> queryByDlbh(String dlbh);

  @Delete
  void delete(Psdjbxx object);
}
