/*
 * Stores, deletes and looks up Spxsdjbxx records in the `spxsdjbxx` table through a RoomDatabase.
 * The constructor builds two statement adapters on the shared database: one writes all 29 columns,
 * the other deletes by id. insert and delete each run their adapter call inside a transaction.
 * findByDlbh selects rows by dlbh and rebuilds each object column by column. xsrq is the only
 * column passed through DateConverters: formatted to a string on write and parsed back on read.
 * The insert column list, the bind indexes and the cursor reads describe the same columns and must
 * change together.
 */
package app.db.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;

import app.stockin.codec.DateConverters;
import com.ixtavio.distribution.db.entity.Spxsdjbxx;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;

@SuppressWarnings("unchecked")
public class SpxsdjbxxDaoImpl implements SpxsdjbxxDao {
  /**
   * Every method runs against this database, and both adapters are constructed with it.
   */
  public final RoomDatabase __db;

  /**
   * insert() uses this adapter's insertAndReturnId, which runs the INSERT OR REPLACE built below.
   */
  public final EntityInsertionAdapter<Spxsdjbxx> __insertionAdapterOfSpxsdjbxx;

  /**
   * Only the id is bound, so delete() removes a row by id alone, whatever the argument's other
   * fields hold.
   */
  public final EntityDeletionOrUpdateAdapter<Spxsdjbxx> __deletionAdapterOfSpxsdjbxx;

  public SpxsdjbxxDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSpxsdjbxx = new EntityInsertionAdapter<Spxsdjbxx>(__db) {
      @Override
      public String createQuery() {
        // Column order here fixes the bind indexes 1 to 29 in bind() below, so add or move columns
        // in both places together. INSERT OR REPLACE overwrites a conflicting row instead of
        // failing. nullif turns an id of 0 into NULL.
        return "INSERT OR REPLACE INTO `spxsdjbxx`(`id`,`xsdh`,`djzjm`,`xsrq`,`ys`,`ss`,`clzt`,`sfzf`,`bdfkje`,`rqje`,`yhbh`,`bmbh`,`bmmc`,`khbh`,`khmc`,`dz`,`jsr`,`khdj`,`ssqy`,`lxr`,`lxdh`,`yhmc`,`ywyxm`,`tssm`,`bz`,`jbby1`,`jbby2`,`jbby3`,`dlbh`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Spxsdjbxx value) {
        // The id is bound as a plain long. With the nullif in the query, an id of 0 is stored as
        // NULL, while an id of 7 is written as 7.
        stmt.bindLong(1, value.getId());
        // A null string is sent through bindNull instead of bindString, so the column is stored as
        // SQL NULL. Every string column through index 29 repeats this pattern.
        if (value.getXsdh() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getXsdh());
        }
        if (value.getDjzjm() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDjzjm());
        }
        // xsrq is the one value converted before binding. When formatIsoDateTime returns null, the
        // column is stored as NULL.
        final String _tmp = DateConverters.formatIsoDateTime(value.getXsrq());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
        // ys and ss are bound as doubles, but findByDlbh reads them back with getFloat. A value
        // therefore returns as a float.
        stmt.bindDouble(5, value.getYs());
        stmt.bindDouble(6, value.getSs());
        if (value.getClzt() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getClzt());
        }
        if (value.getSfzf() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getSfzf());
        }
        // bdfkje and rqje follow the same pattern: written with bindDouble and read back with
        // getFloat.
        stmt.bindDouble(9, value.getBdfkje());
        stmt.bindDouble(10, value.getRqje());
        if (value.getYhbh() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getYhbh());
        }
        if (value.getBmbh() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getBmbh());
        }
        if (value.getBmmc() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getBmmc());
        }
        if (value.getKhbh() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getKhbh());
        }
        if (value.getKhmc() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getKhmc());
        }
        if (value.getDz() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getDz());
        }
        if (value.getJsr() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getJsr());
        }
        if (value.getKhdj() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getKhdj());
        }
        if (value.getSsqy() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getSsqy());
        }
        if (value.getLxr() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getLxr());
        }
        if (value.getLxdh() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getLxdh());
        }
        if (value.getYhmc() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getYhmc());
        }
        if (value.getYwyxm() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getYwyxm());
        }
        if (value.getTssm() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getTssm());
        }
        if (value.getBz() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getBz());
        }
        if (value.getJbby1() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getJbby1());
        }
        if (value.getJbby2() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getJbby2());
        }
        if (value.getJbby3() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getJbby3());
        }
        // dlbh is the column findByDlbh filters on. A record saved with a null dlbh stores NULL
        // here, and that lookup can never find it.
        if (value.getDlbh() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getDlbh());
        }
      }
    };
    // Reuses the RoomDatabase given to the constructor. Its query and bind together form a delete
    // keyed on id only.
    this.__deletionAdapterOfSpxsdjbxx = new EntityDeletionOrUpdateAdapter<Spxsdjbxx>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `spxsdjbxx` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Spxsdjbxx value) {
        // If no row has this id, the DELETE matches nothing and no row changes.
        stmt.bindLong(1, value.getId());
      }
    };
  }

  @Override
  public long insert(Spxsdjbxx info) {
    // beginTransaction is called before the try. If it throws, endTransaction is never reached for
    // a transaction that was never opened.
    __db.beginTransaction();
    try {
      // __db.setTransactionSuccessful() runs only if this call returns normally.
      // __db.endTransaction() in finally runs either way.
      long _result = __insertionAdapterOfSpxsdjbxx.insertAndReturnId(info);
      __db.setTransactionSuccessful();
      // Returns the id that insertAndReturnId reports for the written row. For an id of 0, that is
      // the id the database assigned, since the query turns 0 into NULL.
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(Spxsdjbxx info) {
    __db.beginTransaction();
    try {
      // Same call order as insert: setTransactionSuccessful() only after a normal return,
      // endTransaction() always.
      __deletionAdapterOfSpxsdjbxx.handle(info);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns every row whose dlbh equals orderNo. For a null orderNo, NULL is bound and `dlbh =
   * NULL` is never true in SQL, so the result is an empty list, not the rows whose dlbh is NULL.
   */
  @Override
  public List<Spxsdjbxx> findByDlbh(String orderNo) {
    final String _sql = "SELECT * FROM spxsdjbxx WHERE dlbh = ?";
    // The 1 is the number of bind arguments in _sql. The query is released in the finally block
    // below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (orderNo == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, orderNo);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      // Each column index is looked up once by name, before the loop. SELECT * then works whatever
      // the table's column order. getColumnIndexOrThrow throws if a column is missing, before any
      // row is read.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfXsdh = _cursor.getColumnIndexOrThrow("xsdh");
      final int _cursorIndexOfDjzjm = _cursor.getColumnIndexOrThrow("djzjm");
      final int _cursorIndexOfXsrq = _cursor.getColumnIndexOrThrow("xsrq");
      final int _cursorIndexOfYs = _cursor.getColumnIndexOrThrow("ys");
      final int _cursorIndexOfSs = _cursor.getColumnIndexOrThrow("ss");
      final int _cursorIndexOfClzt = _cursor.getColumnIndexOrThrow("clzt");
      final int _cursorIndexOfSfzf = _cursor.getColumnIndexOrThrow("sfzf");
      final int _cursorIndexOfBdfkje = _cursor.getColumnIndexOrThrow("bdfkje");
      final int _cursorIndexOfRqje = _cursor.getColumnIndexOrThrow("rqje");
      final int _cursorIndexOfYhbh = _cursor.getColumnIndexOrThrow("yhbh");
      final int _cursorIndexOfBmbh = _cursor.getColumnIndexOrThrow("bmbh");
      final int _cursorIndexOfBmmc = _cursor.getColumnIndexOrThrow("bmmc");
      final int _cursorIndexOfKhbh = _cursor.getColumnIndexOrThrow("khbh");
      final int _cursorIndexOfKhmc = _cursor.getColumnIndexOrThrow("khmc");
      final int _cursorIndexOfDz = _cursor.getColumnIndexOrThrow("dz");
      final int _cursorIndexOfJsr = _cursor.getColumnIndexOrThrow("jsr");
      final int _cursorIndexOfKhdj = _cursor.getColumnIndexOrThrow("khdj");
      final int _cursorIndexOfSsqy = _cursor.getColumnIndexOrThrow("ssqy");
      final int _cursorIndexOfLxr = _cursor.getColumnIndexOrThrow("lxr");
      final int _cursorIndexOfLxdh = _cursor.getColumnIndexOrThrow("lxdh");
      final int _cursorIndexOfYhmc = _cursor.getColumnIndexOrThrow("yhmc");
      final int _cursorIndexOfYwyxm = _cursor.getColumnIndexOrThrow("ywyxm");
      final int _cursorIndexOfTssm = _cursor.getColumnIndexOrThrow("tssm");
      final int _cursorIndexOfBz = _cursor.getColumnIndexOrThrow("bz");
      final int _cursorIndexOfJbby1 = _cursor.getColumnIndexOrThrow("jbby1");
      final int _cursorIndexOfJbby2 = _cursor.getColumnIndexOrThrow("jbby2");
      final int _cursorIndexOfJbby3 = _cursor.getColumnIndexOrThrow("jbby3");
      final int _cursorIndexOfDlbh = _cursor.getColumnIndexOrThrow("dlbh");
      // The list is pre-sized to the cursor's row count. No matching rows gives an empty list,
      // never null.
      final List<Spxsdjbxx> _result = new ArrayList<Spxsdjbxx>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Spxsdjbxx _item;
        // Each row gets a fresh Spxsdjbxx filled through its setters. No object is shared between
        // rows.
        _item = new Spxsdjbxx();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpXsdh;
        _tmpXsdh = _cursor.getString(_cursorIndexOfXsdh);
        _item.setXsdh(_tmpXsdh);
        final String _tmpDjzjm;
        _tmpDjzjm = _cursor.getString(_cursorIndexOfDjzjm);
        _item.setDjzjm(_tmpDjzjm);
        final DateTime _tmpXsrq;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfXsrq);
        // Reverses the formatting done in bind(): the stored string is parsed back to a DateTime
        // by DateConverters.parseIsoDateTime.
        _tmpXsrq = DateConverters.parseIsoDateTime(_tmp);
        _item.setXsrq(_tmpXsrq);
        final float _tmpYs;
        // Read as float to match the setter's parameter type, even though bind() writes this
        // column with bindDouble.
        _tmpYs = _cursor.getFloat(_cursorIndexOfYs);
        _item.setYs(_tmpYs);
        final float _tmpSs;
        _tmpSs = _cursor.getFloat(_cursorIndexOfSs);
        _item.setSs(_tmpSs);
        final String _tmpClzt;
        _tmpClzt = _cursor.getString(_cursorIndexOfClzt);
        _item.setClzt(_tmpClzt);
        final String _tmpSfzf;
        _tmpSfzf = _cursor.getString(_cursorIndexOfSfzf);
        _item.setSfzf(_tmpSfzf);
        final float _tmpBdfkje;
        _tmpBdfkje = _cursor.getFloat(_cursorIndexOfBdfkje);
        _item.setBdfkje(_tmpBdfkje);
        final float _tmpRqje;
        _tmpRqje = _cursor.getFloat(_cursorIndexOfRqje);
        _item.setRqje(_tmpRqje);
        final String _tmpYhbh;
        _tmpYhbh = _cursor.getString(_cursorIndexOfYhbh);
        _item.setYhbh(_tmpYhbh);
        final String _tmpBmbh;
        _tmpBmbh = _cursor.getString(_cursorIndexOfBmbh);
        _item.setBmbh(_tmpBmbh);
        final String _tmpBmmc;
        _tmpBmmc = _cursor.getString(_cursorIndexOfBmmc);
        _item.setBmmc(_tmpBmmc);
        final String _tmpKhbh;
        _tmpKhbh = _cursor.getString(_cursorIndexOfKhbh);
        _item.setKhbh(_tmpKhbh);
        final String _tmpKhmc;
        _tmpKhmc = _cursor.getString(_cursorIndexOfKhmc);
        _item.setKhmc(_tmpKhmc);
        final String _tmpDz;
        _tmpDz = _cursor.getString(_cursorIndexOfDz);
        _item.setDz(_tmpDz);
        final String _tmpJsr;
        _tmpJsr = _cursor.getString(_cursorIndexOfJsr);
        _item.setJsr(_tmpJsr);
        final String _tmpKhdj;
        _tmpKhdj = _cursor.getString(_cursorIndexOfKhdj);
        _item.setKhdj(_tmpKhdj);
        final String _tmpSsqy;
        _tmpSsqy = _cursor.getString(_cursorIndexOfSsqy);
        _item.setSsqy(_tmpSsqy);
        final String _tmpLxr;
        _tmpLxr = _cursor.getString(_cursorIndexOfLxr);
        _item.setLxr(_tmpLxr);
        final String _tmpLxdh;
        _tmpLxdh = _cursor.getString(_cursorIndexOfLxdh);
        _item.setLxdh(_tmpLxdh);
        final String _tmpYhmc;
        _tmpYhmc = _cursor.getString(_cursorIndexOfYhmc);
        _item.setYhmc(_tmpYhmc);
        final String _tmpYwyxm;
        _tmpYwyxm = _cursor.getString(_cursorIndexOfYwyxm);
        _item.setYwyxm(_tmpYwyxm);
        final String _tmpTssm;
        _tmpTssm = _cursor.getString(_cursorIndexOfTssm);
        _item.setTssm(_tmpTssm);
        final String _tmpBz;
        _tmpBz = _cursor.getString(_cursorIndexOfBz);
        _item.setBz(_tmpBz);
        final String _tmpJbby1;
        _tmpJbby1 = _cursor.getString(_cursorIndexOfJbby1);
        _item.setJbby1(_tmpJbby1);
        final String _tmpJbby2;
        _tmpJbby2 = _cursor.getString(_cursorIndexOfJbby2);
        _item.setJbby2(_tmpJbby2);
        final String _tmpJbby3;
        _tmpJbby3 = _cursor.getString(_cursorIndexOfJbby3);
        _item.setJbby3(_tmpJbby3);
        final String _tmpDlbh;
        _tmpDlbh = _cursor.getString(_cursorIndexOfDlbh);
        _item.setDlbh(_tmpDlbh);
        // Items are appended in the order the cursor returns them. The query has no ORDER BY, so
        // that order is not fixed.
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs even when reading a row throws. The cursor is closed before _statement.release() is
      // called.
      _cursor.close();
      _statement.release();
    }
  }
}
