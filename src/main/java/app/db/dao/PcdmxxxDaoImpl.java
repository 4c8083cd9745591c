/*
 * Persists Pcdmxxx rows in the pcdmxxx table, each carrying a pcdjbxx_id that groups rows under
 * one value. The constructor prepares an INSERT OR REPLACE adapter for all thirty-seven columns
 * and a shared DELETE statement keyed on pcdjbxx_id. insertAll and deleteByPcdjbxxId wrap these in
 * transactions on __db. queryByPcdjbxxId reads back every row with a given pcdjbxx_id through a
 * pooled RoomSQLiteQuery, building one Pcdmxxx per cursor row. Numeric columns are bound as
 * doubles and read as floats, and pcdmxby10 goes through DateConverters as text, so the bind and
 * read sides must change together.
 */
package app.db.dao;

import android.database.Cursor;

import com.ixtavio.distribution.db.entity.Pcdmxxx;

import app.stockin.codec.DateConverters;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("all")
public class PcdmxxxDaoImpl implements PcdmxxxDao {
  /**
   * Database shared by the insertion adapter, the prepared delete statement and queryByPcdjbxxId.
   */
  public final RoomDatabase __db;

  /**
   * Reused by insertAll for every element of the list; its column order and bind indices are fixed
   * in the constructor.
   */
  public final EntityInsertionAdapter<Pcdmxxx> __insertionAdapterOfPcdmxxx;

  /**
   * SharedSQLiteStatement compiles the DELETE once and hands it out through acquire and release,
   * so deleteByPcdjbxxId must give back each statement it takes.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteByPcdjbxxId;

  public PcdmxxxDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    // Bind index n matches the n-th column in the INSERT list: 1 is id, 10 to 16 are ckjg through
    // cesl, and 37 is pcdjbxx_id. Inserting a column anywhere shifts every later index on both the
    // SQL and the bind side.
    this.__insertionAdapterOfPcdmxxx = new EntityInsertionAdapter<Pcdmxxx>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so a Pcdmxxx with id 0 is written without an
        // explicit key. A non-zero id that already exists replaces that row in full under OR
        // REPLACE.
        return "INSERT OR REPLACE INTO `pcdmxxx`(`id`,`xh`,`pcdbh`,`yclbh`,`yclmc`,`py`,`tm`,`dw`,`gg`,`ckjg`,`yykcsl`,`yykcje`,`splpsl`,`spcpsl`,`sjkcje`,`cesl`,`sslb`,`syzjldw`,`dwzhl`,`ceje`,`lspcsl`,`zxsl`,`pcxj`,`yclkw`,`pcdmxby1`,`pcdmxby2`,`pcdmxby3`,`pcdmxby4`,`pcdmxby5`,`pcdmxby6`,`pcdmxby7`,`pcdmxby8`,`pcdmxby9`,`pcdmxby10`,`lbdm`,`lbmc`,`pcdjbxx_id`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Pcdmxxx value) {
        // The id is bound as a primitive long. The string columns below bind NULL when their
        // getter returns null, while the numeric columns have no null branch.
        stmt.bindLong(1, value.getId());
        if (value.getXh() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getXh());
        }
        if (value.getPcdbh() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPcdbh());
        }
        if (value.getYclbh() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getYclbh());
        }
        if (value.getYclmc() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getYclmc());
        }
        if (value.getPy() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPy());
        }
        if (value.getTm() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getTm());
        }
        if (value.getDw() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getDw());
        }
        if (value.getGg() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getGg());
        }
        // These seven numbers are bound with bindDouble, but queryByPcdjbxxId reads them back with
        // getFloat, so at most float precision survives a round trip.
        stmt.bindDouble(10, value.getCkjg());
        stmt.bindDouble(11, value.getYykcsl());
        stmt.bindDouble(12, value.getYykcje());
        stmt.bindDouble(13, value.getSplpsl());
        stmt.bindDouble(14, value.getSpcpsl());
        stmt.bindDouble(15, value.getSjkcje());
        stmt.bindDouble(16, value.getCesl());
        if (value.getSslb() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getSslb());
        }
        if (value.getSyzjldw() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getSyzjldw());
        }
        // Same bindDouble and getFloat pairing as ckjg through cesl.
        stmt.bindDouble(19, value.getDwzhl());
        stmt.bindDouble(20, value.getCeje());
        stmt.bindDouble(21, value.getLspcsl());
        stmt.bindDouble(22, value.getZxsl());
        stmt.bindDouble(23, value.getPcxj());
        if (value.getYclkw() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getYclkw());
        }
        if (value.getPcdmxby1() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getPcdmxby1());
        }
        if (value.getPcdmxby2() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getPcdmxby2());
        }
        if (value.getPcdmxby3() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getPcdmxby3());
        }
        if (value.getPcdmxby4() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getPcdmxby4());
        }
        if (value.getPcdmxby5() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getPcdmxby5());
        }
        if (value.getPcdmxby6() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getPcdmxby6());
        }
        // pcdmxby7 to pcdmxby9 are numeric, while pcdmxby1 to pcdmxby6 are strings and pcdmxby10
        // is a date. The setters in queryByPcdjbxxId must follow this mixed typing within the
        // pcdmxby series.
        stmt.bindDouble(31, value.getPcdmxby7());
        stmt.bindDouble(32, value.getPcdmxby8());
        stmt.bindDouble(33, value.getPcdmxby9());
        // The date is written as text by formatIsoDateTime, a null result is stored as NULL, and
        // parseIsoDateTime reads it back in queryByPcdjbxxId.
        final String _tmp = DateConverters.formatIsoDateTime(value.getPcdmxby10());
        if (_tmp == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, _tmp);
        }
        if (value.getLbdm() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.getLbdm());
        }
        if (value.getLbmc() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.getLbmc());
        }
        // pcdjbxx_id is a primitive long and is always bound as a number. It is the value that
        // deleteByPcdjbxxId and queryByPcdjbxxId match on.
        stmt.bindLong(37, value.getPcdjbxxId());
      }
    };
    // Deletion adapter is built but never kept
    new EntityDeletionOrUpdateAdapter<Pcdmxxx>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `pcdmxxx` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Pcdmxxx value) {
        stmt.bindLong(1, value.getId());
      }
    };
    // Prepared once per DAO instance; its single placeholder takes the pcdjbxx_id of the rows to
    // remove.
    this.__preparedStmtOfDeleteByPcdjbxxId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every row carrying the given pcdjbxx_id in one statement, not row by row.
        return "DELETE FROM pcdmxxx WHERE pcdjbxx_id = ?";
      }
    };
  }

  @Override
  public void insertAll(List<Pcdmxxx> details) {
    // Opened before the adapter call so the whole list commits together or not at all; an empty
    // list commits with nothing written.
    __db.beginTransaction();
    try {
      // All details go through a single adapter call between __db.beginTransaction() and
      // __db.setTransactionSuccessful(). If any row throws, __db.setTransactionSuccessful() is
      // skipped and __db.endTransaction() still runs.
      __insertionAdapterOfPcdmxxx.insert(details);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteByPcdjbxxId(long pcdjbxxId) {
    // The statement is taken before __db.beginTransaction() and handed back in the finally, after
    // __db.endTransaction(). That way it returns to the SharedSQLiteStatement instance even when
    // binding or executing throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByPcdjbxxId.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, pcdjbxxId);
      // executeUpdateDelete returns the number of removed rows, which is discarded here. An id
      // with no rows deletes nothing and does not throw.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByPcdjbxxId.release(_stmt);
    }
  }

  @Override
  public List<Pcdmxxx> queryByPcdjbxxId(long pcdjbxxId) {
    final String _sql = "SELECT * FROM pcdmxxx WHERE pcdjbxx_id = ?";
    // One argument slot for the pcdjbxx_id; the object is released in the finally after the cursor
    // closes.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The id is a primitive long, so unlike queryByDlbh in PcdjbxxDaoImpl there is no NULL case.
    _statement.bindLong(_argIndex, pcdjbxxId);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Indices are looked up once by name. getColumnIndexOrThrow throws if any listed column is
      // absent, so renaming a column in the table breaks this method at this point.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfXh = _cursor.getColumnIndexOrThrow("xh");
      final int _cursorIndexOfPcdbh = _cursor.getColumnIndexOrThrow("pcdbh");
      final int _cursorIndexOfYclbh = _cursor.getColumnIndexOrThrow("yclbh");
      final int _cursorIndexOfYclmc = _cursor.getColumnIndexOrThrow("yclmc");
      final int _cursorIndexOfPy = _cursor.getColumnIndexOrThrow("py");
      final int _cursorIndexOfTm = _cursor.getColumnIndexOrThrow("tm");
      final int _cursorIndexOfDw = _cursor.getColumnIndexOrThrow("dw");
      final int _cursorIndexOfGg = _cursor.getColumnIndexOrThrow("gg");
      final int _cursorIndexOfCkjg = _cursor.getColumnIndexOrThrow("ckjg");
      final int _cursorIndexOfYykcsl = _cursor.getColumnIndexOrThrow("yykcsl");
      final int _cursorIndexOfYykcje = _cursor.getColumnIndexOrThrow("yykcje");
      final int _cursorIndexOfSplpsl = _cursor.getColumnIndexOrThrow("splpsl");
      final int _cursorIndexOfSpcpsl = _cursor.getColumnIndexOrThrow("spcpsl");
      final int _cursorIndexOfSjkcje = _cursor.getColumnIndexOrThrow("sjkcje");
      final int _cursorIndexOfCesl = _cursor.getColumnIndexOrThrow("cesl");
      final int _cursorIndexOfSslb = _cursor.getColumnIndexOrThrow("sslb");
      final int _cursorIndexOfSyzjldw = _cursor.getColumnIndexOrThrow("syzjldw");
      final int _cursorIndexOfDwzhl = _cursor.getColumnIndexOrThrow("dwzhl");
      final int _cursorIndexOfCeje = _cursor.getColumnIndexOrThrow("ceje");
      final int _cursorIndexOfLspcsl = _cursor.getColumnIndexOrThrow("lspcsl");
      final int _cursorIndexOfZxsl = _cursor.getColumnIndexOrThrow("zxsl");
      final int _cursorIndexOfPcxj = _cursor.getColumnIndexOrThrow("pcxj");
      final int _cursorIndexOfYclkw = _cursor.getColumnIndexOrThrow("yclkw");
      final int _cursorIndexOfPcdmxby1 = _cursor.getColumnIndexOrThrow("pcdmxby1");
      final int _cursorIndexOfPcdmxby2 = _cursor.getColumnIndexOrThrow("pcdmxby2");
      final int _cursorIndexOfPcdmxby3 = _cursor.getColumnIndexOrThrow("pcdmxby3");
      final int _cursorIndexOfPcdmxby4 = _cursor.getColumnIndexOrThrow("pcdmxby4");
      final int _cursorIndexOfPcdmxby5 = _cursor.getColumnIndexOrThrow("pcdmxby5");
      final int _cursorIndexOfPcdmxby6 = _cursor.getColumnIndexOrThrow("pcdmxby6");
      final int _cursorIndexOfPcdmxby7 = _cursor.getColumnIndexOrThrow("pcdmxby7");
      final int _cursorIndexOfPcdmxby8 = _cursor.getColumnIndexOrThrow("pcdmxby8");
      final int _cursorIndexOfPcdmxby9 = _cursor.getColumnIndexOrThrow("pcdmxby9");
      final int _cursorIndexOfPcdmxby10 = _cursor.getColumnIndexOrThrow("pcdmxby10");
      final int _cursorIndexOfLbdm = _cursor.getColumnIndexOrThrow("lbdm");
      final int _cursorIndexOfLbmc = _cursor.getColumnIndexOrThrow("lbmc");
      final int _cursorIndexOfPcdjbxxId = _cursor.getColumnIndexOrThrow("pcdjbxx_id");
      // An id with no matching rows gives an empty list, never null.
      final List<Pcdmxxx> _result = new ArrayList<Pcdmxxx>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Pcdmxxx _item = new Pcdmxxx();
        _item.setId(_cursor.getLong(_cursorIndexOfId));
        _item.setXh(_cursor.getString(_cursorIndexOfXh));
        _item.setPcdbh(_cursor.getString(_cursorIndexOfPcdbh));
        _item.setYclbh(_cursor.getString(_cursorIndexOfYclbh));
        _item.setYclmc(_cursor.getString(_cursorIndexOfYclmc));
        _item.setPy(_cursor.getString(_cursorIndexOfPy));
        _item.setTm(_cursor.getString(_cursorIndexOfTm));
        _item.setDw(_cursor.getString(_cursorIndexOfDw));
        _item.setGg(_cursor.getString(_cursorIndexOfGg));
        // getFloat here pairs with the bindDouble calls in the insertion adapter.
        _item.setCkjg(_cursor.getFloat(_cursorIndexOfCkjg));
        _item.setYykcsl(_cursor.getFloat(_cursorIndexOfYykcsl));
        _item.setYykcje(_cursor.getFloat(_cursorIndexOfYykcje));
        _item.setSplpsl(_cursor.getFloat(_cursorIndexOfSplpsl));
        _item.setSpcpsl(_cursor.getFloat(_cursorIndexOfSpcpsl));
        _item.setSjkcje(_cursor.getFloat(_cursorIndexOfSjkcje));
        _item.setCesl(_cursor.getFloat(_cursorIndexOfCesl));
        _item.setSslb(_cursor.getString(_cursorIndexOfSslb));
        _item.setSyzjldw(_cursor.getString(_cursorIndexOfSyzjldw));
        _item.setDwzhl(_cursor.getFloat(_cursorIndexOfDwzhl));
        _item.setCeje(_cursor.getFloat(_cursorIndexOfCeje));
        _item.setLspcsl(_cursor.getFloat(_cursorIndexOfLspcsl));
        _item.setZxsl(_cursor.getFloat(_cursorIndexOfZxsl));
        _item.setPcxj(_cursor.getFloat(_cursorIndexOfPcxj));
        _item.setYclkw(_cursor.getString(_cursorIndexOfYclkw));
        _item.setPcdmxby1(_cursor.getString(_cursorIndexOfPcdmxby1));
        _item.setPcdmxby2(_cursor.getString(_cursorIndexOfPcdmxby2));
        _item.setPcdmxby3(_cursor.getString(_cursorIndexOfPcdmxby3));
        _item.setPcdmxby4(_cursor.getString(_cursorIndexOfPcdmxby4));
        _item.setPcdmxby5(_cursor.getString(_cursorIndexOfPcdmxby5));
        _item.setPcdmxby6(_cursor.getString(_cursorIndexOfPcdmxby6));
        _item.setPcdmxby7(_cursor.getFloat(_cursorIndexOfPcdmxby7));
        _item.setPcdmxby8(_cursor.getFloat(_cursorIndexOfPcdmxby8));
        _item.setPcdmxby9(_cursor.getFloat(_cursorIndexOfPcdmxby9));
        // parseIsoDateTime turns the text column back into a date, the counterpart of
        // formatIsoDateTime on the insert side.
        _item.setPcdmxby10(DateConverters.parseIsoDateTime(_cursor.getString(_cursorIndexOfPcdmxby10)));
        _item.setLbdm(_cursor.getString(_cursorIndexOfLbdm));
        _item.setLbmc(_cursor.getString(_cursorIndexOfLbmc));
        // Read back as a long, so each returned item carries the pcdjbxx_id that was passed in.
        _item.setPcdjbxxId(_cursor.getLong(_cursorIndexOfPcdjbxxId));
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the statement both happen even if building an item
      // throws.
      _cursor.close();
      _statement.release();
    }
  }
}
