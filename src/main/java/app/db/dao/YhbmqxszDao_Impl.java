/*
 * Implements YhbmqxszDao over a Room database for the yhbmqxsz table. The constructor builds an
 * insertion adapter and a shared DELETE statement once, and the methods reuse them. insertAll and
 * deleteAll wrap their write in a transaction on __db. loadAll and the two bmbh lookups each
 * acquire a RoomSQLiteQuery, copy the cursor into a new list and release both in finally. Every
 * query runs on the calling thread and returns only after all rows are read.
 */
package app.db.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.ixtavio.distribution.db.entity.Yhbmqxsz;

import java.util.ArrayList;
import java.util.List;

public class YhbmqxszDao_Impl implements YhbmqxszDao {
  /**
   * Every statement, transaction and query in this class goes through this database; it is
   * supplied by the caller and never replaced.
   */
  public final RoomDatabase __db;

  /**
   * insertAll uses this to write each Yhbmqxsz, binding it into the INSERT text from
   * createQuery().
   */
  public final EntityInsertionAdapter __insertionAdapterOfYhbmqxsz;

  /**
   * Holds the DELETE FROM yhbmqxsz statement; each acquire() in deleteAll must be paired with
   * release() so later calls can reuse the statement.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public YhbmqxszDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfYhbmqxsz = new EntityInsertionAdapter<Yhbmqxsz>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so an entity whose id is 0 is written with a
        // NULL id rather than 0. INSERT OR ABORT makes a constraint violation throw out of the
        // insert.
        return "INSERT OR ABORT INTO `yhbmqxsz`(`id`,`xh`,`yhbh`,`bmbh`,`bmmc`,`fbmbh`,`sfjm`,`sfpszx`,`sfxz`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Yhbmqxsz value) {
        // The parameter order must match the column list returned by createQuery().
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getXh());
        // Each nullable String column is bound as SQL NULL when its getter returns null; columns 4
        // to 9 follow the same pattern.
        if (value.getYhbh() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getYhbh());
        }
        if (value.getBmbh() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getBmbh());
        }
        if (value.getBmmc() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getBmmc());
        }
        if (value.getFbmbh() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getFbmbh());
        }
        if (value.getSfjm() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getSfjm());
        }
        if (value.getSfpszx() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getSfpszx());
        }
        if (value.getSfxz() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getSfxz());
        }
      }
    };
    new EntityDeletionOrUpdateAdapter<Yhbmqxsz>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `yhbmqxsz` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Yhbmqxsz value) {
        stmt.bindLong(1, value.getId());
      }
    };
    new EntityDeletionOrUpdateAdapter<Yhbmqxsz>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `yhbmqxsz` SET `id` = ?,`xh` = ?,`yhbh` = ?,`bmbh` = ?,`bmmc` = ?,`fbmbh` = ?,`sfjm` = ?,`sfpszx` = ?,`sfxz` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Yhbmqxsz value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getXh());
        if (value.getYhbh() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getYhbh());
        }
        if (value.getBmbh() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getBmbh());
        }
        if (value.getBmmc() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getBmmc());
        }
        if (value.getFbmbh() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getFbmbh());
        }
        if (value.getSfjm() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getSfjm());
        }
        if (value.getSfpszx() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getSfpszx());
        }
        if (value.getSfxz() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getSfxz());
        }
        stmt.bindLong(10, value.getId());
      }
    };
    // Plain DELETE with no WHERE clause and no parameters, so deleteAll binds nothing before
    // executing it.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM yhbmqxsz";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(List<Yhbmqxsz> yhbmqxszs) {
    // The transaction makes all rows land together. If the third of five rows throws,
    // endTransaction without setTransactionSuccessful rolls back the first two as well. An empty
    // list commits an empty transaction.
    __db.beginTransaction();
    try {
      // If any row fails, the exception skips __db.setTransactionSuccessful(), but
      // __db.endTransaction() still runs in finally.
      __insertionAdapterOfYhbmqxsz.insert(yhbmqxszs);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // The statement is acquired before the transaction begins, and the finally block below gives
    // it back on every path.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // Same flow as insertAll: __db.setTransactionSuccessful() runs only if the delete completes
      // without throwing.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The statement is handed back only after __db.endTransaction() runs, even when the delete
      // throws.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<Yhbmqxsz> loadAll() {
    final String _sql = "SELECT * FROM yhbmqxsz";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // All rows are copied out before the cursor closes, so the returned list does not depend on
    // the cursor.
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up by name once per query rather than assumed from SELECT *.
      // getColumnIndexOrThrow throws if the result lacks any of the nine columns.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfXh = _cursor.getColumnIndexOrThrow("xh");
      final int _cursorIndexOfYhbh = _cursor.getColumnIndexOrThrow("yhbh");
      final int _cursorIndexOfBmbh = _cursor.getColumnIndexOrThrow("bmbh");
      final int _cursorIndexOfBmmc = _cursor.getColumnIndexOrThrow("bmmc");
      final int _cursorIndexOfFbmbh = _cursor.getColumnIndexOrThrow("fbmbh");
      final int _cursorIndexOfSfjm = _cursor.getColumnIndexOrThrow("sfjm");
      final int _cursorIndexOfSfpszx = _cursor.getColumnIndexOrThrow("sfpszx");
      final int _cursorIndexOfSfxz = _cursor.getColumnIndexOrThrow("sfxz");
      // getCount() presizes the list to the row count; an empty table gives an empty list, never
      // null.
      final List<Yhbmqxsz> _result = new ArrayList<Yhbmqxsz>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Yhbmqxsz _item;
        _item = new Yhbmqxsz();
        final long _tmpId;
        // id and xh are read as primitives; the seven text columns are read as Strings, which are
        // null for NULL values.
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpXh;
        _tmpXh = _cursor.getInt(_cursorIndexOfXh);
        _item.setXh(_tmpXh);
        final String _tmpYhbh;
        _tmpYhbh = _cursor.getString(_cursorIndexOfYhbh);
        _item.setYhbh(_tmpYhbh);
        final String _tmpBmbh;
        _tmpBmbh = _cursor.getString(_cursorIndexOfBmbh);
        _item.setBmbh(_tmpBmbh);
        final String _tmpBmmc;
        _tmpBmmc = _cursor.getString(_cursorIndexOfBmmc);
        _item.setBmmc(_tmpBmmc);
        final String _tmpFbmbh;
        _tmpFbmbh = _cursor.getString(_cursorIndexOfFbmbh);
        _item.setFbmbh(_tmpFbmbh);
        final String _tmpSfjm;
        _tmpSfjm = _cursor.getString(_cursorIndexOfSfjm);
        _item.setSfjm(_tmpSfjm);
        final String _tmpSfpszx;
        _tmpSfpszx = _cursor.getString(_cursorIndexOfSfpszx);
        _item.setSfpszx(_tmpSfpszx);
        final String _tmpSfxz;
        _tmpSfxz = _cursor.getString(_cursorIndexOfSfxz);
        _item.setSfxz(_tmpSfxz);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and _statement.release() runs even if reading a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<String> loadBmbhsByYhbh(String yhbh) {
    // Only the bmbh column is selected, so getString(0) below reads it by position.
    final String _sql = "SELECT bmbh FROM yhbmqxsz WHERE yhbh = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null yhbh binds SQL NULL. Since yhbh = NULL is never true in SQL, the call then returns an
    // empty list, even when some rows have a NULL yhbh.
    if (yhbh == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, yhbh);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      // Duplicates are kept: two rows with the same yhbh and bmbh give that bmbh twice. With no
      // ORDER BY, the order is whatever SQLite returns.
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _item;
        _item = _cursor.getString(0);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<String> findBmbhByYhbh(String yhbh) {
    // Uses the same SQL, binding and reading as loadBmbhsByYhbh, so both methods return the same
    // list for the same yhbh.
    final String _sql = "SELECT bmbh FROM yhbmqxsz WHERE yhbh = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (yhbh == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, yhbh);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _item;
        _item = _cursor.getString(0);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
