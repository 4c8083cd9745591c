/*
 * Stores and reads rows of the gysjbxx table through the RoomDatabase passed to the constructor.
 * insertAll sends each Gysjbxx through one reusable INSERT that binds 31 parameters, deleteAll
 * empties the table with a shared DELETE, and getAll maps every row back into a fresh Gysjbxx.
 * Both write paths run inside a transaction on the same __db, so a batch is committed whole or
 * rolled back whole. BY10 is the only field that passes through DateConverters: it is formatted to
 * text on write and parsed back on read.
 */
package app.db.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import app.stockin.codec.DateConverters;

import com.ixtavio.distribution.db.entity.Gysjbxx;

import java.util.ArrayList;
import java.util.List;

/**
 * Each instance is bound to the single RoomDatabase given to its constructor. Every adapter and
 * statement it holds is compiled against that database.
 */
public class GysjbxxDaoImpl implements GysjbxxDao {
  /**
   * Database that every query and transaction in this class runs on. beginTransaction and
   * endTransaction must be paired on this same object.
   */
  public final RoomDatabase __db;
  
  /**
   * Holds the INSERT text and the per-entity binding. insert(list) reuses one compiled statement,
   * rebinding it for each element in turn.
   */
  public final EntityInsertionAdapter<Gysjbxx> __insertionAdapterOfGysjbxx;
  
  /**
   * Reusable DELETE statement. Each use must acquire it and later release it so the next caller
   * can get it back.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteAll;
  
  public GysjbxxDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfGysjbxx = new EntityInsertionAdapter<Gysjbxx>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) writes an id of 0 as NULL, so a new entity whose id is still 0 does not
        // claim key 0, while an id of 42 is written as 42. OR ABORT makes a constraint conflict,
        // such as a second row with id 42, throw instead of skipping or replacing the row.
        return "INSERT OR ABORT INTO `gysjbxx`(`id`,`gysbh`,`gysmc`,`jc`,`py`,`lxr`,`dh`,`xx`,`jycs`,`khyh`,`yhzh`,`czhm`,`yxqzzgje`,`bz`,`xydj`,`bmbh`,`xyjf`,`sfty`,`yqzje`,`jsfs`,`zq`,`by1`,`by2`,`by3`,`by4`,`by5`,`by6`,`by7`,`by8`,`by9`,`BY10`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, Gysjbxx value) {
        // Parameter indexes are 1-based and follow the column list in createQuery: index 1 is id
        // and index 31 is BY10. Adding, removing or reordering a column means changing both the
        // SQL and every index after it.
        statement.bindLong(1, value.getId());
        // Each String field is checked first and written as SQL NULL when absent, rather than
        // being handed to bindString.
        if (value.getGysbh() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getGysbh());
        }
        if (value.getGysmc() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getGysmc());
        }
        if (value.getJc() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getJc());
        }
        if (value.getPy() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getPy());
        }
        if (value.getLxr() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getLxr());
        }
        if (value.getDh() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.getDh());
        }
        if (value.getXx() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, value.getXx());
        }
        if (value.getJycs() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, value.getJycs());
        }
        if (value.getKhyh() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, value.getKhyh());
        }
        if (value.getYhzh() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, value.getYhzh());
        }
        if (value.getCzhm() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, value.getCzhm());
        }
        // The numeric fields at indexes 13, 17, 19 and 28 to 30 are bound as doubles with no null
        // branch, so they are always written as numbers.
        statement.bindDouble(13, value.getYxqzzgje());
        if (value.getBz() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, value.getBz());
        }
        if (value.getXydj() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, value.getXydj());
        }
        if (value.getBmbh() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, value.getBmbh());
        }
        statement.bindDouble(17, value.getXyjf());
        if (value.getSfty() == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, value.getSfty());
        }
        statement.bindDouble(19, value.getYqzje());
        if (value.getJsfs() == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, value.getJsfs());
        }
        // zq is bound as a long here and read back with getInt in getAll.
        statement.bindLong(21, value.getZq());
        if (value.getBy1() == null) {
          statement.bindNull(22);
        } else {
          statement.bindString(22, value.getBy1());
        }
        if (value.getBy2() == null) {
          statement.bindNull(23);
        } else {
          statement.bindString(23, value.getBy2());
        }
        if (value.getBy3() == null) {
          statement.bindNull(24);
        } else {
          statement.bindString(24, value.getBy3());
        }
        if (value.getBy4() == null) {
          statement.bindNull(25);
        } else {
          statement.bindString(25, value.getBy4());
        }
        if (value.getBy5() == null) {
          statement.bindNull(26);
        } else {
          statement.bindString(26, value.getBy5());
        }
        if (value.getBy6() == null) {
          statement.bindNull(27);
        } else {
          statement.bindString(27, value.getBy6());
        }
        statement.bindDouble(28, value.getBy7());
        statement.bindDouble(29, value.getBy8());
        statement.bindDouble(30, value.getBy9());
        final String _tmp;
        // BY10 is read straight from the public field, not through a getter. DateConverters turns
        // it into text before binding.
        _tmp = DateConverters.formatIsoDateTime(value.BY10);
        // A null result from the converter is stored as NULL, so an unset BY10 leaves the column
        // empty instead of holding a placeholder string.
        if (_tmp == null) {
          statement.bindNull(31);
        } else {
          statement.bindString(31, _tmp);
        }
      }
    };
    // deletion and update adapters are built but not kept
    new EntityDeletionOrUpdateAdapter<Gysjbxx>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `gysjbxx` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, Gysjbxx value) {
        statement.bindLong(1, value.getId());
      }
    };
    new EntityDeletionOrUpdateAdapter<Gysjbxx>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `gysjbxx` SET `id` = ?,`gysbh` = ?,`gysmc` = ?,`jc` = ?,`py` = ?,`lxr` = ?,`dh` = ?,`xx` = ?,`jycs` = ?,`khyh` = ?,`yhzh` = ?,`czhm` = ?,`yxqzzgje` = ?,`bz` = ?,`xydj` = ?,`bmbh` = ?,`xyjf` = ?,`sfty` = ?,`yqzje` = ?,`jsfs` = ?,`zq` = ?,`by1` = ?,`by2` = ?,`by3` = ?,`by4` = ?,`by5` = ?,`by6` = ?,`by7` = ?,`by8` = ?,`by9` = ?,`BY10` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, Gysjbxx value) {
        statement.bindLong(1, value.getId());
        if (value.getGysbh() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getGysbh());
        }
        if (value.getGysmc() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getGysmc());
        }
        if (value.getJc() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getJc());
        }
        if (value.getPy() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getPy());
        }
        if (value.getLxr() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getLxr());
        }
        if (value.getDh() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.getDh());
        }
        if (value.getXx() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, value.getXx());
        }
        if (value.getJycs() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, value.getJycs());
        }
        if (value.getKhyh() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, value.getKhyh());
        }
        if (value.getYhzh() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, value.getYhzh());
        }
        if (value.getCzhm() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, value.getCzhm());
        }
        statement.bindDouble(13, value.getYxqzzgje());
        if (value.getBz() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, value.getBz());
        }
        if (value.getXydj() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, value.getXydj());
        }
        if (value.getBmbh() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, value.getBmbh());
        }
        statement.bindDouble(17, value.getXyjf());
        if (value.getSfty() == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, value.getSfty());
        }
        statement.bindDouble(19, value.getYqzje());
        if (value.getJsfs() == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, value.getJsfs());
        }
        statement.bindLong(21, value.getZq());
        if (value.getBy1() == null) {
          statement.bindNull(22);
        } else {
          statement.bindString(22, value.getBy1());
        }
        if (value.getBy2() == null) {
          statement.bindNull(23);
        } else {
          statement.bindString(23, value.getBy2());
        }
        if (value.getBy3() == null) {
          statement.bindNull(24);
        } else {
          statement.bindString(24, value.getBy3());
        }
        if (value.getBy4() == null) {
          statement.bindNull(25);
        } else {
          statement.bindString(25, value.getBy4());
        }
        if (value.getBy5() == null) {
          statement.bindNull(26);
        } else {
          statement.bindString(26, value.getBy5());
        }
        if (value.getBy6() == null) {
          statement.bindNull(27);
        } else {
          statement.bindString(27, value.getBy6());
        }
        statement.bindDouble(28, value.getBy7());
        statement.bindDouble(29, value.getBy8());
        statement.bindDouble(30, value.getBy9());
        final String _tmp;
        _tmp = DateConverters.formatIsoDateTime(value.BY10);
        if (_tmp == null) {
          statement.bindNull(31);
        } else {
          statement.bindString(31, _tmp);
        }
        statement.bindLong(32, value.getId());
      }
    };
    // Parameterless statement that clears every row of gysjbxx. It is shared across calls through
    // acquire and release.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM gysjbxx";
      }
    };
  }

  @Override
  public void insertAll(final List<Gysjbxx> list) {
    this.__db.beginTransaction();
    try {
      __insertionAdapterOfGysjbxx.insert(list);
      // Marks the transaction for commit only after every row has been inserted. It must stay the
      // last step in the try block, because anything that threw after it would still be committed.
      this.__db.setTransactionSuccessful();
    } finally {
      // Runs on success and on exception alike. It commits when the transaction was marked
      // successful and rolls back otherwise, so the database never stays inside an open
      // transaction.
      this.__db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // The statement is acquired before the transaction begins and released only after the
    // transaction ends. It goes back for reuse even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    this.__db.beginTransaction();
    try {
      // The count of deleted rows is not used. Clearing an already empty table simply commits with
      // zero changes.
      _stmt.executeUpdateDelete();
      // Marks the transaction for commit only after the delete has run, so a failure inside
      // executeUpdateDelete rolls back instead.
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<Gysjbxx> getAll() {
    final String _sql = "SELECT * FROM gysjbxx";
    // The query has no placeholders, so it is acquired with an argument count of 0. The object
    // comes from a pool and is handed back in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = this.__db.query(_statement);
    try {
      // Column positions are resolved by name once, before the loop. getColumnIndexOrThrow throws
      // if a column is missing, so a mismatch between the table and these names fails before any
      // row is built.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfGysbh = _cursor.getColumnIndexOrThrow("gysbh");
      final int _cursorIndexOfGysmc = _cursor.getColumnIndexOrThrow("gysmc");
      final int _cursorIndexOfJc = _cursor.getColumnIndexOrThrow("jc");
      final int _cursorIndexOfPy = _cursor.getColumnIndexOrThrow("py");
      final int _cursorIndexOfLxr = _cursor.getColumnIndexOrThrow("lxr");
      final int _cursorIndexOfDh = _cursor.getColumnIndexOrThrow("dh");
      final int _cursorIndexOfXx = _cursor.getColumnIndexOrThrow("xx");
      final int _cursorIndexOfJycs = _cursor.getColumnIndexOrThrow("jycs");
      final int _cursorIndexOfKhyh = _cursor.getColumnIndexOrThrow("khyh");
      final int _cursorIndexOfYhzh = _cursor.getColumnIndexOrThrow("yhzh");
      final int _cursorIndexOfCzhm = _cursor.getColumnIndexOrThrow("czhm");
      final int _cursorIndexOfYxqzzgje = _cursor.getColumnIndexOrThrow("yxqzzgje");
      final int _cursorIndexOfBz = _cursor.getColumnIndexOrThrow("bz");
      final int _cursorIndexOfXydj = _cursor.getColumnIndexOrThrow("xydj");
      final int _cursorIndexOfBmbh = _cursor.getColumnIndexOrThrow("bmbh");
      final int _cursorIndexOfXyjf = _cursor.getColumnIndexOrThrow("xyjf");
      final int _cursorIndexOfSfty = _cursor.getColumnIndexOrThrow("sfty");
      final int _cursorIndexOfYqzje = _cursor.getColumnIndexOrThrow("yqzje");
      final int _cursorIndexOfJsfs = _cursor.getColumnIndexOrThrow("jsfs");
      final int _cursorIndexOfZq = _cursor.getColumnIndexOrThrow("zq");
      final int _cursorIndexOfBy1 = _cursor.getColumnIndexOrThrow("by1");
      final int _cursorIndexOfBy2 = _cursor.getColumnIndexOrThrow("by2");
      final int _cursorIndexOfBy3 = _cursor.getColumnIndexOrThrow("by3");
      final int _cursorIndexOfBy4 = _cursor.getColumnIndexOrThrow("by4");
      final int _cursorIndexOfBy5 = _cursor.getColumnIndexOrThrow("by5");
      final int _cursorIndexOfBy6 = _cursor.getColumnIndexOrThrow("by6");
      final int _cursorIndexOfBy7 = _cursor.getColumnIndexOrThrow("by7");
      final int _cursorIndexOfBy8 = _cursor.getColumnIndexOrThrow("by8");
      final int _cursorIndexOfBy9 = _cursor.getColumnIndexOrThrow("by9");
      final int _cursorIndexOfBY10 = _cursor.getColumnIndexOrThrow("BY10");
      // The list is sized from the cursor's row count. An empty table gives an empty list, never
      // null.
      final List<Gysjbxx> _result = new ArrayList<Gysjbxx>(_cursor.getCount());
      // One new Gysjbxx is built for each row, with every column copied through its setter in the
      // same field order the bind method uses.
      while(_cursor.moveToNext()) {
        final Gysjbxx _item;
        _item = new Gysjbxx();
        _item.setId(_cursor.getLong(_cursorIndexOfId));
        _item.setGysbh(_cursor.getString(_cursorIndexOfGysbh));
        _item.setGysmc(_cursor.getString(_cursorIndexOfGysmc));
        _item.setJc(_cursor.getString(_cursorIndexOfJc));
        _item.setPy(_cursor.getString(_cursorIndexOfPy));
        _item.setLxr(_cursor.getString(_cursorIndexOfLxr));
        _item.setDh(_cursor.getString(_cursorIndexOfDh));
        _item.setXx(_cursor.getString(_cursorIndexOfXx));
        _item.setJycs(_cursor.getString(_cursorIndexOfJycs));
        _item.setKhyh(_cursor.getString(_cursorIndexOfKhyh));
        _item.setYhzh(_cursor.getString(_cursorIndexOfYhzh));
        _item.setCzhm(_cursor.getString(_cursorIndexOfCzhm));
        // The fields bound as doubles are read back here with getFloat, so what comes back is held
        // at float width.
        _item.setYxqzzgje(_cursor.getFloat(_cursorIndexOfYxqzzgje));
        _item.setBz(_cursor.getString(_cursorIndexOfBz));
        _item.setXydj(_cursor.getString(_cursorIndexOfXydj));
        _item.setBmbh(_cursor.getString(_cursorIndexOfBmbh));
        _item.setXyjf(_cursor.getFloat(_cursorIndexOfXyjf));
        _item.setSfty(_cursor.getString(_cursorIndexOfSfty));
        _item.setYqzje(_cursor.getFloat(_cursorIndexOfYqzje));
        _item.setJsfs(_cursor.getString(_cursorIndexOfJsfs));
        _item.setZq(_cursor.getInt(_cursorIndexOfZq));
        _item.setBy1(_cursor.getString(_cursorIndexOfBy1));
        _item.setBy2(_cursor.getString(_cursorIndexOfBy2));
        _item.setBy3(_cursor.getString(_cursorIndexOfBy3));
        _item.setBy4(_cursor.getString(_cursorIndexOfBy4));
        _item.setBy5(_cursor.getString(_cursorIndexOfBy5));
        _item.setBy6(_cursor.getString(_cursorIndexOfBy6));
        _item.setBy7(_cursor.getFloat(_cursorIndexOfBy7));
        _item.setBy8(_cursor.getFloat(_cursorIndexOfBy8));
        _item.setBy9(_cursor.getFloat(_cursorIndexOfBy9));
        // BY10 is set directly on the field and parsed with the converter matching the formatter
        // used in bind. The two directions must change together, or stored text will stop parsing.
        _item.BY10 = DateConverters.parseIsoDateTime(_cursor.getString(_cursorIndexOfBY10));
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the query object is released, on both the normal return and
      // the exception path, so neither the cursor nor the pooled query is left open.
      _cursor.close();
      _statement.release();
    }
  }
}
