/*
 * Stores and loads Psdmxxx rows in the SQLite table psdmxxx, filtered by the psdjbxx_id column
 * that ties each row to a master record. The constructor prepares one reusable insert adapter and
 * one reusable delete statement, both built on the same RoomDatabase, so it must finish before any
 * method is called. insertAll writes a whole list in one transaction with replace-on-conflict
 * semantics, findByMasterId reads matching rows back into entities, and deleteByMasterId removes
 * them. The DateTime field mxby10 is converted to text by DateConverters on the way in and parsed
 * back on the way out; every other field maps directly to a string, long or floating-point column.
 */
package app.db.dao;

import android.database.Cursor;

import app.stockin.codec.DateConverters;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;

import com.ixtavio.distribution.db.entity.Psdmxxx;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;

/**
 * Implements PsdmxxxDao; all three fields are final and set once in the constructor, and the
 * adapter and delete statement hold onto the same __db they were created from.
 */
public class PsdmxxxDaoImpl implements PsdmxxxDao {
  /**
   * Database that runs every query and opens every transaction here; the two prepared helpers
   * below compile their SQL against it.
   */
  public final RoomDatabase __db;

  /**
   * Compiles the INSERT OR REPLACE text from createQuery() and fills it through bind() for each
   * entity, so one compiled statement serves every insertAll call.
   */
  public final EntityInsertionAdapter<Psdmxxx> __insertionAdapterOfPsdmxxx;

  /**
   * One compiled DELETE shared across calls; deleteByMasterId takes it with acquire() and must
   * hand it back with release().
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteByMasterId;

  public PsdmxxxDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    // Binds one entity into the insert statement. Index n fills the n-th column named in
    // createQuery(), so reordering either side writes values into the wrong columns without any
    // error.
    this.__insertionAdapterOfPsdmxxx = new EntityInsertionAdapter<Psdmxxx>(__db) {
      @Override
      public void bind(SupportSQLiteStatement statement, Psdmxxx value) {
        // Paired with nullif(?, 0) in createQuery(): an id of 0 reaches SQLite as NULL rather than
        // 0, while any other id is written as given, so under OR REPLACE a row already holding
        // that key is overwritten.
        statement.bindLong(1, value.getId());
        // Every nullable String getter follows this shape: a null value binds SQL NULL explicitly
        // instead of passing null to bindString, and findByMasterId reads that NULL back as a null
        // String, so null survives the round trip.
        if (value.getXh() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getXh());
        }
        if (value.getPsdbh() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getPsdbh());
        }
        if (value.getXmbh() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getXmbh());
        }
        if (value.getXmmc() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getXmmc());
        }
        if (value.getGg() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getGg());
        }
        if (value.getDw() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.getDw());
        }
        // Primitive numeric getters cannot be null, so they are bound directly with no check;
        // findByMasterId reads these columns back with getFloat, so any precision beyond float is
        // lost on read.
        statement.bindDouble(8, value.getPsjg());
        statement.bindDouble(9, value.getPssl());
        statement.bindDouble(10, value.getXj());
        if (value.getSfjg() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, value.getSfjg());
        }
        if (value.getPsbz() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, value.getPsbz());
        }
        if (value.getSslb() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, value.getSslb());
        }
        if (value.getLbmc() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, value.getLbmc());
        }
        if (value.getTm() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, value.getTm());
        }
        statement.bindDouble(16, value.getDwzhl());
        statement.bindDouble(17, value.getXbzsl());
        statement.bindDouble(18, value.getDbzsl());
        if (value.getSyzjldw() == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, value.getSyzjldw());
        }
        if (value.getPy() == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, value.getPy());
        }
        statement.bindDouble(21, value.getCkjg());
        if (value.getSfzs() == null) {
          statement.bindNull(22);
        } else {
          statement.bindString(22, value.getSfzs());
        }
        if (value.getZsyy() == null) {
          statement.bindNull(23);
        } else {
          statement.bindString(23, value.getZsyy());
        }
        if (value.getSfzdcbj() == null) {
          statement.bindNull(24);
        } else {
          statement.bindString(24, value.getSfzdcbj());
        }
        statement.bindDouble(25, value.getZdkdj());
        if (value.getBy1() == null) {
          statement.bindNull(26);
        } else {
          statement.bindString(26, value.getBy1());
        }
        if (value.getBy2() == null) {
          statement.bindNull(27);
        } else {
          statement.bindString(27, value.getBy2());
        }
        if (value.getBy3() == null) {
          statement.bindNull(28);
        } else {
          statement.bindString(28, value.getBy3());
        }
        statement.bindDouble(29, value.getJhsl());
        statement.bindDouble(30, value.getJhdj());
        statement.bindDouble(31, value.getJhjexj());
        statement.bindDouble(32, value.getShsl());
        statement.bindDouble(33, value.getShdj());
        statement.bindDouble(34, value.getShjexj());
        if (value.getYlsx() == null) {
          statement.bindNull(35);
        } else {
          statement.bindString(35, value.getYlsx());
        }
        if (value.getMxby4() == null) {
          statement.bindNull(36);
        } else {
          statement.bindString(36, value.getMxby4());
        }
        if (value.getMxby5() == null) {
          statement.bindNull(37);
        } else {
          statement.bindString(37, value.getMxby5());
        }
        if (value.getMxby6() == null) {
          statement.bindNull(38);
        } else {
          statement.bindString(38, value.getMxby6());
        }
        statement.bindDouble(39, value.getMxby7());
        statement.bindDouble(40, value.getMxby8());
        statement.bindDouble(41, value.getMxby9());
        // mxby10 is the only field that goes through a converter; whenever the formatted text is
        // null, column 42 gets SQL NULL.
        final String _tmp = DateConverters.formatIsoDateTime(value.getMxby10());
        if (_tmp == null) {
          statement.bindNull(42);
        } else {
          statement.bindString(42, _tmp);
        }
        // psdjbxx_id is the link to the master record and the only column that findByMasterId and
        // deleteByMasterId filter on.
        statement.bindLong(43, value.getPsdjbxxId());
        statement.bindDouble(44, value.getPsjg2());
        statement.bindDouble(45, value.getXj2());
      }

      @Override
      public String createQuery() {
        // 45 column names for 45 placeholders; the first placeholder is wrapped in nullif so that
        // the id value 0 becomes NULL.
        return "INSERT OR REPLACE INTO `psdmxxx`(`id`,`xh`,`psdbh`,`xmbh`,`xmmc`,`gg`,`dw`,`psjg`,`pssl`,`xj`,`sfjg`,`psbz`,`sslb`,`lbmc`,`tm`,`dwzhl`,`xbzsl`,`dbzsl`,`syzjldw`,`py`,`ckjg`,`sfzs`,`zsyy`,`sfzdcbj`,`zdkdj`,`by1`,`by2`,`by3`,`jhsl`,`jhdj`,`jhjexj`,`shsl`,`shdj`,`shjexj`,`ylsx`,`mxby4`,`mxby5`,`mxby6`,`mxby7`,`mxby8`,`mxby9`,`mxby10`,`psdjbxx_id`,`psjg2`,`xj2`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }
    };
    // The SQL has a single placeholder, which deleteByMasterId fills with the master id at index
    // 1.
    this.__preparedStmtOfDeleteByMasterId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM psdmxxx WHERE psdjbxx_id = ?";
        return _query;
      }
    };
  }

  @Override
  public List<Psdmxxx> findByMasterId(final long masterId) {
    final String _sql = "SELECT * FROM psdmxxx WHERE psdjbxx_id = ?";
    // The query object is taken from a pool with room for one argument and goes back in the
    // finally block, whether the read succeeds or throws.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, masterId);
    final Cursor _cursor = __db.query(_statement);
    try {
      // SELECT * fixes no column order, so each position is looked up by name once before the
      // loop; a column missing from the table makes getColumnIndexOrThrow throw before any row is
      // read.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfXh = _cursor.getColumnIndexOrThrow("xh");
      final int _cursorIndexOfPsdbh = _cursor.getColumnIndexOrThrow("psdbh");
      final int _cursorIndexOfXmbh = _cursor.getColumnIndexOrThrow("xmbh");
      final int _cursorIndexOfXmmc = _cursor.getColumnIndexOrThrow("xmmc");
      final int _cursorIndexOfGg = _cursor.getColumnIndexOrThrow("gg");
      final int _cursorIndexOfDw = _cursor.getColumnIndexOrThrow("dw");
      final int _cursorIndexOfPsjg = _cursor.getColumnIndexOrThrow("psjg");
      final int _cursorIndexOfPssl = _cursor.getColumnIndexOrThrow("pssl");
      final int _cursorIndexOfXj = _cursor.getColumnIndexOrThrow("xj");
      final int _cursorIndexOfSfjg = _cursor.getColumnIndexOrThrow("sfjg");
      final int _cursorIndexOfPsbz = _cursor.getColumnIndexOrThrow("psbz");
      final int _cursorIndexOfSslb = _cursor.getColumnIndexOrThrow("sslb");
      final int _cursorIndexOfLbmc = _cursor.getColumnIndexOrThrow("lbmc");
      final int _cursorIndexOfTm = _cursor.getColumnIndexOrThrow("tm");
      final int _cursorIndexOfDwzhl = _cursor.getColumnIndexOrThrow("dwzhl");
      final int _cursorIndexOfXbzsl = _cursor.getColumnIndexOrThrow("xbzsl");
      final int _cursorIndexOfDbzsl = _cursor.getColumnIndexOrThrow("dbzsl");
      final int _cursorIndexOfSyzjldw = _cursor.getColumnIndexOrThrow("syzjldw");
      final int _cursorIndexOfPy = _cursor.getColumnIndexOrThrow("py");
      final int _cursorIndexOfCkjg = _cursor.getColumnIndexOrThrow("ckjg");
      final int _cursorIndexOfSfzs = _cursor.getColumnIndexOrThrow("sfzs");
      final int _cursorIndexOfZsyy = _cursor.getColumnIndexOrThrow("zsyy");
      final int _cursorIndexOfSfzdcbj = _cursor.getColumnIndexOrThrow("sfzdcbj");
      final int _cursorIndexOfZdkdj = _cursor.getColumnIndexOrThrow("zdkdj");
      final int _cursorIndexOfBy1 = _cursor.getColumnIndexOrThrow("by1");
      final int _cursorIndexOfBy2 = _cursor.getColumnIndexOrThrow("by2");
      final int _cursorIndexOfBy3 = _cursor.getColumnIndexOrThrow("by3");
      final int _cursorIndexOfJhsl = _cursor.getColumnIndexOrThrow("jhsl");
      final int _cursorIndexOfJhdj = _cursor.getColumnIndexOrThrow("jhdj");
      final int _cursorIndexOfJhjexj = _cursor.getColumnIndexOrThrow("jhjexj");
      final int _cursorIndexOfShsl = _cursor.getColumnIndexOrThrow("shsl");
      final int _cursorIndexOfShdj = _cursor.getColumnIndexOrThrow("shdj");
      final int _cursorIndexOfShjexj = _cursor.getColumnIndexOrThrow("shjexj");
      final int _cursorIndexOfYlsx = _cursor.getColumnIndexOrThrow("ylsx");
      final int _cursorIndexOfMxby4 = _cursor.getColumnIndexOrThrow("mxby4");
      final int _cursorIndexOfMxby5 = _cursor.getColumnIndexOrThrow("mxby5");
      final int _cursorIndexOfMxby6 = _cursor.getColumnIndexOrThrow("mxby6");
      final int _cursorIndexOfMxby7 = _cursor.getColumnIndexOrThrow("mxby7");
      final int _cursorIndexOfMxby8 = _cursor.getColumnIndexOrThrow("mxby8");
      final int _cursorIndexOfMxby9 = _cursor.getColumnIndexOrThrow("mxby9");
      final int _cursorIndexOfMxby10 = _cursor.getColumnIndexOrThrow("mxby10");
      final int _cursorIndexOfPsdjbxxId = _cursor.getColumnIndexOrThrow("psdjbxx_id");
      final int _cursorIndexOfPsjg2 = _cursor.getColumnIndexOrThrow("psjg2");
      final int _cursorIndexOfXj2 = _cursor.getColumnIndexOrThrow("xj2");
      // Sized to the cursor's row count so adding rows never grows the list.
      final List<Psdmxxx> _result = new ArrayList<Psdmxxx>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Psdmxxx _item;
        _item = new Psdmxxx();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpXh;
        // getString yields null for a SQL NULL, which restores the nulls that bind() wrote as
        // bindNull.
        _tmpXh = _cursor.getString(_cursorIndexOfXh);
        _item.setXh(_tmpXh);
        final String _tmpPsdbh;
        _tmpPsdbh = _cursor.getString(_cursorIndexOfPsdbh);
        _item.setPsdbh(_tmpPsdbh);
        final String _tmpXmbh;
        _tmpXmbh = _cursor.getString(_cursorIndexOfXmbh);
        _item.setXmbh(_tmpXmbh);
        final String _tmpXmmc;
        _tmpXmmc = _cursor.getString(_cursorIndexOfXmmc);
        _item.setXmmc(_tmpXmmc);
        final String _tmpGg;
        _tmpGg = _cursor.getString(_cursorIndexOfGg);
        _item.setGg(_tmpGg);
        final String _tmpDw;
        _tmpDw = _cursor.getString(_cursorIndexOfDw);
        _item.setDw(_tmpDw);
        final float _tmpPsjg;
        // Stored as a double by bindDouble but narrowed to float here; for example, 0.1 comes back
        // as the nearest float, not the exact double that was written.
        _tmpPsjg = _cursor.getFloat(_cursorIndexOfPsjg);
        _item.setPsjg(_tmpPsjg);
        final float _tmpPssl;
        _tmpPssl = _cursor.getFloat(_cursorIndexOfPssl);
        _item.setPssl(_tmpPssl);
        final float _tmpXj;
        _tmpXj = _cursor.getFloat(_cursorIndexOfXj);
        _item.setXj(_tmpXj);
        final String _tmpSfjg;
        _tmpSfjg = _cursor.getString(_cursorIndexOfSfjg);
        _item.setSfjg(_tmpSfjg);
        final String _tmpPsbz;
        _tmpPsbz = _cursor.getString(_cursorIndexOfPsbz);
        _item.setPsbz(_tmpPsbz);
        final String _tmpSslb;
        _tmpSslb = _cursor.getString(_cursorIndexOfSslb);
        _item.setSslb(_tmpSslb);
        final String _tmpLbmc;
        _tmpLbmc = _cursor.getString(_cursorIndexOfLbmc);
        _item.setLbmc(_tmpLbmc);
        final String _tmpTm;
        _tmpTm = _cursor.getString(_cursorIndexOfTm);
        _item.setTm(_tmpTm);
        final float _tmpDwzhl;
        _tmpDwzhl = _cursor.getFloat(_cursorIndexOfDwzhl);
        _item.setDwzhl(_tmpDwzhl);
        final float _tmpXbzsl;
        _tmpXbzsl = _cursor.getFloat(_cursorIndexOfXbzsl);
        _item.setXbzsl(_tmpXbzsl);
        final float _tmpDbzsl;
        _tmpDbzsl = _cursor.getFloat(_cursorIndexOfDbzsl);
        _item.setDbzsl(_tmpDbzsl);
        final String _tmpSyzjldw;
        _tmpSyzjldw = _cursor.getString(_cursorIndexOfSyzjldw);
        _item.setSyzjldw(_tmpSyzjldw);
        final String _tmpPy;
        _tmpPy = _cursor.getString(_cursorIndexOfPy);
        _item.setPy(_tmpPy);
        final float _tmpCkjg;
        _tmpCkjg = _cursor.getFloat(_cursorIndexOfCkjg);
        _item.setCkjg(_tmpCkjg);
        final String _tmpSfzs;
        _tmpSfzs = _cursor.getString(_cursorIndexOfSfzs);
        _item.setSfzs(_tmpSfzs);
        final String _tmpZsyy;
        _tmpZsyy = _cursor.getString(_cursorIndexOfZsyy);
        _item.setZsyy(_tmpZsyy);
        final String _tmpSfzdcbj;
        _tmpSfzdcbj = _cursor.getString(_cursorIndexOfSfzdcbj);
        _item.setSfzdcbj(_tmpSfzdcbj);
        final float _tmpZdkdj;
        _tmpZdkdj = _cursor.getFloat(_cursorIndexOfZdkdj);
        _item.setZdkdj(_tmpZdkdj);
        final String _tmpBy1;
        _tmpBy1 = _cursor.getString(_cursorIndexOfBy1);
        _item.setBy1(_tmpBy1);
        final String _tmpBy2;
        _tmpBy2 = _cursor.getString(_cursorIndexOfBy2);
        _item.setBy2(_tmpBy2);
        final String _tmpBy3;
        _tmpBy3 = _cursor.getString(_cursorIndexOfBy3);
        _item.setBy3(_tmpBy3);
        final float _tmpJhsl;
        _tmpJhsl = _cursor.getFloat(_cursorIndexOfJhsl);
        _item.setJhsl(_tmpJhsl);
        final float _tmpJhdj;
        _tmpJhdj = _cursor.getFloat(_cursorIndexOfJhdj);
        _item.setJhdj(_tmpJhdj);
        final float _tmpJhjexj;
        _tmpJhjexj = _cursor.getFloat(_cursorIndexOfJhjexj);
        _item.setJhjexj(_tmpJhjexj);
        final float _tmpShsl;
        _tmpShsl = _cursor.getFloat(_cursorIndexOfShsl);
        _item.setShsl(_tmpShsl);
        final float _tmpShdj;
        _tmpShdj = _cursor.getFloat(_cursorIndexOfShdj);
        _item.setShdj(_tmpShdj);
        final float _tmpShjexj;
        _tmpShjexj = _cursor.getFloat(_cursorIndexOfShjexj);
        _item.setShjexj(_tmpShjexj);
        final String _tmpYlsx;
        _tmpYlsx = _cursor.getString(_cursorIndexOfYlsx);
        _item.setYlsx(_tmpYlsx);
        final String _tmpMxby4;
        _tmpMxby4 = _cursor.getString(_cursorIndexOfMxby4);
        _item.setMxby4(_tmpMxby4);
        final String _tmpMxby5;
        _tmpMxby5 = _cursor.getString(_cursorIndexOfMxby5);
        _item.setMxby5(_tmpMxby5);
        final String _tmpMxby6;
        _tmpMxby6 = _cursor.getString(_cursorIndexOfMxby6);
        _item.setMxby6(_tmpMxby6);
        final float _tmpMxby7;
        _tmpMxby7 = _cursor.getFloat(_cursorIndexOfMxby7);
        _item.setMxby7(_tmpMxby7);
        final float _tmpMxby8;
        _tmpMxby8 = _cursor.getFloat(_cursorIndexOfMxby8);
        _item.setMxby8(_tmpMxby8);
        final float _tmpMxby9;
        _tmpMxby9 = _cursor.getFloat(_cursorIndexOfMxby9);
        _item.setMxby9(_tmpMxby9);
        final DateTime _tmpMxby10;
        final String _tmp;
        // The text is turned back into a DateTime by the same converter class that formatted it on
        // insert.
        _tmp = _cursor.getString(_cursorIndexOfMxby10);
        // A NULL column gives a null _tmp; the resulting value is whatever
        // DateConverters.parseIsoDateTime returns for null.
        _tmpMxby10 = DateConverters.parseIsoDateTime(_tmp);
        _item.setMxby10(_tmpMxby10);
        final long _tmpPsdjbxxId;
        _tmpPsdjbxxId = _cursor.getLong(_cursorIndexOfPsdjbxxId);
        _item.setPsdjbxxId(_tmpPsdjbxxId);
        final float _tmpPsjg2;
        _tmpPsjg2 = _cursor.getFloat(_cursorIndexOfPsjg2);
        _item.setPsjg2(_tmpPsjg2);
        final float _tmpXj2;
        _tmpXj2 = _cursor.getFloat(_cursorIndexOfXj2);
        _item.setXj2(_tmpXj2);
        _result.add(_item);
      }
      // Reached only after the cursor is exhausted; an exception from any row skips the return and
      // the partial list is dropped.
      return _result;
    } finally {
      // The cursor is closed before the pooled statement is released, and both happen on the
      // normal path and when an exception is thrown.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void insertAll(final List<Psdmxxx> items) {
    // The order matters: __db.beginTransaction() runs first, __db.setTransactionSuccessful() runs
    // only after every item was written without throwing, and __db.endTransaction() always runs in
    // finally. An exception partway through the list skips setTransactionSuccessful().
    __db.beginTransaction();
    try {
      // Each item runs the same INSERT OR REPLACE, so two items in the list with the same nonzero
      // id leave only the later one in the table.
      __insertionAdapterOfPsdmxxx.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteByMasterId(final long masterId) {
    // The statement is taken before the try and handed back in finally through release(_stmt), so
    // it is returned even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByMasterId.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      // The statement object is shared, so the master id is rebound on every call, replacing the
      // value left from the previous call.
      _stmt.bindLong(_argIndex, masterId);
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByMasterId.release(_stmt);
    }
  }
}
