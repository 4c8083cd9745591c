/*
 * Writes, reads and removes rows of the pcdjbxx table through Room's low-level statement API, with
 * one row per Pcdjbxx object. The constructor builds two adapters over the shared RoomDatabase.
 * One does INSERT OR REPLACE of all seventeen columns, and the other does DELETE by id. insert and
 * delete each run their adapter inside a transaction opened and closed on __db. queryByDlbh runs a
 * pooled RoomSQLiteQuery and copies each cursor row into a new Pcdjbxx. Two date columns pass
 * through DateConverters as text in both directions, so the write and read sides must stay paired.
 */
package app.db.dao;

import android.database.Cursor;

import app.stockin.codec.DateConverters;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;

import com.ixtavio.distribution.db.entity.Pcdjbxx;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("all")
public class PcdjbxxDaoImpl implements PcdjbxxDao {
  /**
   * Database shared by both adapters and by queryByDlbh; every transaction and query in this class
   * goes through it.
   */
  public final RoomDatabase __db;

  /**
   * Built once in the constructor and reused by insert; its SQL and bind order are fixed there.
   */
  public final EntityInsertionAdapter<Pcdjbxx> __insertionAdapterOfPcdjbxx;

  /**
   * Used by delete; it binds only the id, so the other fields of the passed object play no part in
   * which row goes.
   */
  public final EntityDeletionOrUpdateAdapter<Pcdjbxx> __deletionAdapterOfPcdjbxx;

  public PcdjbxxDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    // The column list in createQuery and the bind indices below must stay in the same order: index
    // 1 is id, 2 is pcdbh, and so on up to 17 for dlbh. Adding or moving a column means changing
    // both.
    this.__insertionAdapterOfPcdjbxx = new EntityInsertionAdapter<Pcdjbxx>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) sends NULL in place of an id of 0, so an object with id 0 is written
        // without an explicit key. A non-zero id that clashes with an existing row makes OR
        // REPLACE overwrite that whole row.
        return "INSERT OR REPLACE INTO `pcdjbxx`(`id`,`pcdbh`,`pcrq`,`pcbmbh`,`pcbmmc`,`jsr`,`bz`,`clzt`,`ysdjbh`,`bmbh`,`djzjm`,`jbby1`,`jbby2`,`jbby3`,`jbby4`,`jbby5`,`dlbh`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Pcdjbxx value) {
        // The id is bound as a primitive long with no null check; each string column that follows
        // binds NULL when its getter returns null.
        stmt.bindLong(1, value.getId());
        if (value.getPcdbh() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPcdbh());
        }
        // Dates are written as text through formatIsoDateTime and read back through
        // parseIsoDateTime in queryByDlbh. A null result is stored as NULL.
        final String _tmp = DateConverters.formatIsoDateTime(value.getPcrq());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        if (value.getPcbmbh() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPcbmbh());
        }
        if (value.getPcbmmc() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPcbmmc());
        }
        if (value.getJsr() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getJsr());
        }
        if (value.getBz() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getBz());
        }
        if (value.getClzt() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getClzt());
        }
        if (value.getYsdjbh() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getYsdjbh());
        }
        if (value.getBmbh() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getBmbh());
        }
        if (value.getDjzjm() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getDjzjm());
        }
        if (value.getJbby1() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getJbby1());
        }
        if (value.getJbby2() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getJbby2());
        }
        if (value.getJbby3() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getJbby3());
        }
        final String _tmp_1 = DateConverters.formatIsoDateTime(value.getJbby4());
        if (_tmp_1 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, _tmp_1);
        }
        // Bound as a double with no null check; queryByDlbh reads this column back with getFloat,
        // so only float precision survives a round trip.
        stmt.bindDouble(16, value.getJbby5());
        if (value.getDlbh() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getDlbh());
        }
      }
    };
    // The id is the only bound value, so a Pcdjbxx whose id matches no row deletes nothing and
    // raises no error.
    this.__deletionAdapterOfPcdjbxx = new EntityDeletionOrUpdateAdapter<Pcdjbxx>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `pcdjbxx` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Pcdjbxx value) {
        stmt.bindLong(1, value.getId());
      }
    };
  }

  @Override
  public long insert(Pcdjbxx pcdjbxx) {
    __db.beginTransaction();
    try {
      // __db.setTransactionSuccessful() is reached only if the adapter call returns normally.
      // __db.endTransaction() in the finally runs either way.
      final long _result = __insertionAdapterOfPcdjbxx.insertAndReturnId(pcdjbxx);
      __db.setTransactionSuccessful();
      // _result is the row id SQLite reports for the row just written, passed straight back to the
      // caller.
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Pcdjbxx> queryByDlbh(String dlbh) {
    final String _sql = "SELECT * FROM pcdjbxx WHERE dlbh = ?";
    // acquire hands out a query object with one argument slot, possibly from a shared pool. The
    // finally block releases it after the cursor is closed, so it must not be used past that
    // point.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // SQL equality with NULL is never true, so a null dlbh yields an empty list rather than the
    // rows whose dlbh is NULL.
    if (dlbh == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, dlbh);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      // Each index is looked up by column name once, before the loop. getColumnIndexOrThrow throws
      // if the result lacks a named column, so a schema change that drops or renames one fails
      // here.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfPcdbh = _cursor.getColumnIndexOrThrow("pcdbh");
      final int _cursorIndexOfPcrq = _cursor.getColumnIndexOrThrow("pcrq");
      final int _cursorIndexOfPcbmbh = _cursor.getColumnIndexOrThrow("pcbmbh");
      final int _cursorIndexOfPcbmmc = _cursor.getColumnIndexOrThrow("pcbmmc");
      final int _cursorIndexOfJsr = _cursor.getColumnIndexOrThrow("jsr");
      final int _cursorIndexOfBz = _cursor.getColumnIndexOrThrow("bz");
      final int _cursorIndexOfClzt = _cursor.getColumnIndexOrThrow("clzt");
      final int _cursorIndexOfYsdjbh = _cursor.getColumnIndexOrThrow("ysdjbh");
      final int _cursorIndexOfBmbh = _cursor.getColumnIndexOrThrow("bmbh");
      final int _cursorIndexOfDjzjm = _cursor.getColumnIndexOrThrow("djzjm");
      final int _cursorIndexOfJbby1 = _cursor.getColumnIndexOrThrow("jbby1");
      final int _cursorIndexOfJbby2 = _cursor.getColumnIndexOrThrow("jbby2");
      final int _cursorIndexOfJbby3 = _cursor.getColumnIndexOrThrow("jbby3");
      final int _cursorIndexOfJbby4 = _cursor.getColumnIndexOrThrow("jbby4");
      final int _cursorIndexOfJbby5 = _cursor.getColumnIndexOrThrow("jbby5");
      final int _cursorIndexOfDlbh = _cursor.getColumnIndexOrThrow("dlbh");
      // getCount sizes the list up front. With no matching rows the loop body never runs and an
      // empty list is returned, never null.
      final List<Pcdjbxx> _result = new ArrayList<Pcdjbxx>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Pcdjbxx _item = new Pcdjbxx();
        // The setters mirror the bind order of the insertion adapter, so a column added there
        // needs a matching read here.
        _item.setId(_cursor.getLong(_cursorIndexOfId));
        _item.setPcdbh(_cursor.getString(_cursorIndexOfPcdbh));
        _item.setPcrq(DateConverters.parseIsoDateTime(_cursor.getString(_cursorIndexOfPcrq)));
        _item.setPcbmbh(_cursor.getString(_cursorIndexOfPcbmbh));
        _item.setPcbmmc(_cursor.getString(_cursorIndexOfPcbmmc));
        _item.setJsr(_cursor.getString(_cursorIndexOfJsr));
        _item.setBz(_cursor.getString(_cursorIndexOfBz));
        _item.setClzt(_cursor.getString(_cursorIndexOfClzt));
        _item.setYsdjbh(_cursor.getString(_cursorIndexOfYsdjbh));
        _item.setBmbh(_cursor.getString(_cursorIndexOfBmbh));
        _item.setDjzjm(_cursor.getString(_cursorIndexOfDjzjm));
        _item.setJbby1(_cursor.getString(_cursorIndexOfJbby1));
        _item.setJbby2(_cursor.getString(_cursorIndexOfJbby2));
        _item.setJbby3(_cursor.getString(_cursorIndexOfJbby3));
        _item.setJbby4(DateConverters.parseIsoDateTime(_cursor.getString(_cursorIndexOfJbby4)));
        // Read with getFloat, the counterpart of the bindDouble on index 16 in the insertion
        // adapter.
        _item.setJbby5(_cursor.getFloat(_cursorIndexOfJbby5));
        _item.setDlbh(_cursor.getString(_cursorIndexOfDlbh));
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the statement is released, and both steps run even if reading
      // a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void delete(Pcdjbxx pcdjbxx) {
    __db.beginTransaction();
    try {
      // handle binds the id and runs the DELETE. setTransactionSuccessful follows only if it
      // returns, otherwise endTransaction rolls the transaction back.
      __deletionAdapterOfPcdjbxx.handle(pcdjbxx);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
