/*
 * Writes, deletes and reads rows of the `shrkdmxxx` table, where rows are grouped under a parent
 * key stored in `shrkdjbxx_id`. The constructor binds one Room database to a replacing insert
 * adapter and a shared delete statement, and the three DAO methods use them. `insertAll` writes a
 * batch inside one transaction, `deleteById` removes every row with a given parent key, and
 * `findById` rebuilds `Shrkdmxxx` objects for that key. Two `DateTime` columns are stored as text
 * through `DateConverters`, while every other column maps directly to a string, a float widened to
 * double, or a long.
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

import com.ixtavio.distribution.db.entity.Shrkdmxxx;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;

/**
 * The insertion adapter field is declared with a raw type, so calling `insert(items)` on it is an
 * unchecked call; this annotation silences that warning for the whole class.
 */
@SuppressWarnings("unchecked")
public class ShrkdmxxxDaoImpl implements ShrkdmxxxDao {
  /**
   * This is the one database that every method uses for its transactions and queries. It is
   * assigned once in the constructor and shared by the adapter and the statement built there.
   */
  public final RoomDatabase __db;

  /**
   * Holds the `INSERT OR REPLACE` adapter built in the constructor, which is the only write path
   * `insertAll` uses.
   */
  public final EntityInsertionAdapter __insertionAdapterOfShrkdmxxx;

  /**
   * A single delete-by-parent statement that is reused across calls. Each use must be bracketed by
   * `acquire` and `release`, so it is never handed to two callers at once.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteByParent;

  /**
   * Only the `INSERT OR REPLACE` adapter and the delete-by-parent statement are stored in fields,
   * so they are the only objects here that later calls can reach. Each `createQuery` only supplies
   * SQL text, which Room compiles when the adapter or statement is first used.
   */
  public ShrkdmxxxDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    // Built but never kept: this DAO only uses the replacing insert adapter.
    new EntityInsertionAdapter<Shrkdmxxx>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `shrkdmxxx`(`id`,`xh`,`rkdbh`,`yclbh`,`yclmc`,`dw`,`gg`,`tm`,`py`,`ckjg`,`cgjg`,`cgsl`,`xj`,`sfzs`,`sslb`,`xbzsl`,`dbzsl`,`syzjldw`,`dwzhl`,`dhsl`,`jyfjj`,`cbxj`,`mxby1`,`mxby2`,`mxby3`,`mxby4`,`mxby5`,`mxbmbh`,`mxbmmc`,`mxgysmd`,`mxby6`,`mxby7`,`mxby8`,`mxby9`,`mxby10`,`mxby11`,`mxby12`,`mxby13`,`mxby14`,`mxby15`,`shrkdjbxx_id`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Shrkdmxxx value) {
        stmt.bindLong(1, value.getId());
        if (value.getXh() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getXh());
        }
        if (value.getRkdbh() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getRkdbh());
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
        if (value.getDw() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDw());
        }
        if (value.getGg() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getGg());
        }
        if (value.getTm() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getTm());
        }
        if (value.getPy() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getPy());
        }
        stmt.bindDouble(10, (double) value.getCkjg());
        stmt.bindDouble(11, (double) value.getCgjg());
        stmt.bindDouble(12, (double) value.getCgsl());
        stmt.bindDouble(13, (double) value.getXj());
        if (value.getSfzs() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getSfzs());
        }
        if (value.getSslb() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getSslb());
        }
        stmt.bindDouble(16, (double) value.getXbzsl());
        stmt.bindDouble(17, (double) value.getDbzsl());
        if (value.getSyzjldw() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getSyzjldw());
        }
        stmt.bindDouble(19, (double) value.getDwzhl());
        stmt.bindDouble(20, (double) value.getDhsl());
        stmt.bindDouble(21, (double) value.getJyfjj());
        stmt.bindDouble(22, (double) value.getCbxj());
        if (value.getMxby1() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getMxby1());
        }
        if (value.getMxby2() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getMxby2());
        }
        if (value.getMxby3() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getMxby3());
        }
        stmt.bindDouble(26, (double) value.getMxby4());
        final String _tmp = DateConverters.formatIsoDateTime(value.getMxby5());
        if (_tmp == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, _tmp);
        }
        if (value.getMxbmbh() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getMxbmbh());
        }
        if (value.getMxbmmc() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getMxbmmc());
        }
        if (value.getMxgysmd() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getMxgysmd());
        }
        if (value.getMxby6() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getMxby6());
        }
        if (value.getMxby7() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getMxby7());
        }
        if (value.getMxby8() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getMxby8());
        }
        if (value.getMxby9() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getMxby9());
        }
        if (value.getMxby10() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.getMxby10());
        }
        stmt.bindDouble(36, (double) value.getMxby11());
        stmt.bindDouble(37, (double) value.getMxby12());
        stmt.bindDouble(38, (double) value.getMxby13());
        stmt.bindDouble(39, (double) value.getMxby14());
        final String _tmp_1 = DateConverters.formatIsoDateTime(value.getMxby15());
        if (_tmp_1 == null) {
          stmt.bindNull(40);
        } else {
          stmt.bindString(40, _tmp_1);
        }
        stmt.bindLong(41, value.getShrkdjbxxId());
      }
    };
    // On a key clash the existing row is replaced instead of aborting the batch, so writing the
    // same rows twice leaves one copy of each. The value bound for `id` goes through `nullif(?,
    // 0)`: an id of 0 is sent as NULL and the table's key rule chooses the id, while an id of 17
    // is sent as 17 and replaces any stored row 17.
    this.__insertionAdapterOfShrkdmxxx = new EntityInsertionAdapter<Shrkdmxxx>(__db) {
      @Override
      public String createQuery() {
        // The 41 columns are listed in the same order as the bind indexes 1 to 41 below. A column
        // added to the entity must be added here and in `bind` at the matching position, or values
        // land in the wrong columns.
        return "INSERT OR REPLACE INTO `shrkdmxxx`(`id`,`xh`,`rkdbh`,`yclbh`,`yclmc`,`dw`,`gg`,`tm`,`py`,`ckjg`,`cgjg`,`cgsl`,`xj`,`sfzs`,`sslb`,`xbzsl`,`dbzsl`,`syzjldw`,`dwzhl`,`dhsl`,`jyfjj`,`cbxj`,`mxby1`,`mxby2`,`mxby3`,`mxby4`,`mxby5`,`mxbmbh`,`mxbmmc`,`mxgysmd`,`mxby6`,`mxby7`,`mxby8`,`mxby9`,`mxby10`,`mxby11`,`mxby12`,`mxby13`,`mxby14`,`mxby15`,`shrkdjbxx_id`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Shrkdmxxx value) {
        // The id is bound unconditionally. The `nullif` in the SQL is what turns an unset id of 0
        // into NULL.
        stmt.bindLong(1, value.getId());
        // Nullable string columns are bound with `bindNull` when the getter returns null, because
        // Android's `bindString` rejects a null value. A null field therefore becomes SQL NULL
        // rather than an exception.
        if (value.getXh() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getXh());
        }
        if (value.getRkdbh() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getRkdbh());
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
        if (value.getDw() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDw());
        }
        if (value.getGg() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getGg());
        }
        if (value.getTm() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getTm());
        }
        if (value.getPy() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getPy());
        }
        // Float fields are widened to double for binding and read back later with `getFloat`. For
        // example, 1.1f is stored as 1.100000023841858 and narrows back to exactly 1.1f, so a
        // float round-trips unchanged.
        stmt.bindDouble(10, (double) value.getCkjg());
        stmt.bindDouble(11, (double) value.getCgjg());
        stmt.bindDouble(12, (double) value.getCgsl());
        stmt.bindDouble(13, (double) value.getXj());
        if (value.getSfzs() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getSfzs());
        }
        if (value.getSslb() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getSslb());
        }
        stmt.bindDouble(16, (double) value.getXbzsl());
        stmt.bindDouble(17, (double) value.getDbzsl());
        if (value.getSyzjldw() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getSyzjldw());
        }
        // Like the float columns above, these four float fields are widened to double here and
        // narrowed again by `findById`.
        stmt.bindDouble(19, (double) value.getDwzhl());
        stmt.bindDouble(20, (double) value.getDhsl());
        stmt.bindDouble(21, (double) value.getJyfjj());
        stmt.bindDouble(22, (double) value.getCbxj());
        if (value.getMxby1() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getMxby1());
        }
        if (value.getMxby2() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getMxby2());
        }
        if (value.getMxby3() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getMxby3());
        }
        // `mxby4` is a float column placed between string columns, so its position in both the
        // column list and the bind order must be kept.
        stmt.bindDouble(26, (double) value.getMxby4());
        // The `DateTime` is turned into text by `formatIsoDateTime`, and a null result from that
        // converter is stored as SQL NULL. `findById` reverses this with `parseIsoDateTime`.
        final String _tmp = DateConverters.formatIsoDateTime(value.getMxby5());
        if (_tmp == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, _tmp);
        }
        // The string columns from `mxbmbh` through `mxby10` use the same null-to-NULL rule as the
        // ones above.
        if (value.getMxbmbh() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getMxbmbh());
        }
        if (value.getMxbmmc() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getMxbmmc());
        }
        if (value.getMxgysmd() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getMxgysmd());
        }
        if (value.getMxby6() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getMxby6());
        }
        if (value.getMxby7() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getMxby7());
        }
        if (value.getMxby8() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getMxby8());
        }
        if (value.getMxby9() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getMxby9());
        }
        if (value.getMxby10() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.getMxby10());
        }
        // Four more float columns sit at indexes 36 to 39. They are read back as floats in
        // `findById`.
        stmt.bindDouble(36, (double) value.getMxby11());
        stmt.bindDouble(37, (double) value.getMxby12());
        stmt.bindDouble(38, (double) value.getMxby13());
        stmt.bindDouble(39, (double) value.getMxby14());
        // The second date column follows the same text conversion as `mxby5`, at index 40.
        final String _tmp_1 = DateConverters.formatIsoDateTime(value.getMxby15());
        if (_tmp_1 == null) {
          stmt.bindNull(40);
        } else {
          stmt.bindString(40, _tmp_1);
        }
        // The parent key is bound last, at index 41. It is the column that `deleteById` and
        // `findById` filter on, so a wrong value here makes a row invisible to both.
        stmt.bindLong(41, value.getShrkdjbxxId());
      }
    };
    // Built but never kept.
    new EntityDeletionOrUpdateAdapter<Shrkdmxxx>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `shrkdmxxx` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Shrkdmxxx value) {
        stmt.bindLong(1, value.getId());
      }
    };
    // Built but never kept.
    new EntityDeletionOrUpdateAdapter<Shrkdmxxx>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `shrkdmxxx` SET `id` = ?,`xh` = ?,`rkdbh` = ?,`yclbh` = ?,`yclmc` = ?,`dw` = ?,`gg` = ?,`tm` = ?,`py` = ?,`ckjg` = ?,`cgjg` = ?,`cgsl` = ?,`xj` = ?,`sfzs` = ?,`sslb` = ?,`xbzsl` = ?,`dbzsl` = ?,`syzjldw` = ?,`dwzhl` = ?,`dhsl` = ?,`jyfjj` = ?,`cbxj` = ?,`mxby1` = ?,`mxby2` = ?,`mxby3` = ?,`mxby4` = ?,`mxby5` = ?,`mxbmbh` = ?,`mxbmmc` = ?,`mxgysmd` = ?,`mxby6` = ?,`mxby7` = ?,`mxby8` = ?,`mxby9` = ?,`mxby10` = ?,`mxby11` = ?,`mxby12` = ?,`mxby13` = ?,`mxby14` = ?,`mxby15` = ?,`shrkdjbxx_id` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Shrkdmxxx value) {
        stmt.bindLong(1, value.getId());
        if (value.getXh() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getXh());
        }
        if (value.getRkdbh() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getRkdbh());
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
        if (value.getDw() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDw());
        }
        if (value.getGg() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getGg());
        }
        if (value.getTm() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getTm());
        }
        if (value.getPy() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getPy());
        }
        stmt.bindDouble(10, (double) value.getCkjg());
        stmt.bindDouble(11, (double) value.getCgjg());
        stmt.bindDouble(12, (double) value.getCgsl());
        stmt.bindDouble(13, (double) value.getXj());
        if (value.getSfzs() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getSfzs());
        }
        if (value.getSslb() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getSslb());
        }
        stmt.bindDouble(16, (double) value.getXbzsl());
        stmt.bindDouble(17, (double) value.getDbzsl());
        if (value.getSyzjldw() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getSyzjldw());
        }
        stmt.bindDouble(19, (double) value.getDwzhl());
        stmt.bindDouble(20, (double) value.getDhsl());
        stmt.bindDouble(21, (double) value.getJyfjj());
        stmt.bindDouble(22, (double) value.getCbxj());
        if (value.getMxby1() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getMxby1());
        }
        if (value.getMxby2() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getMxby2());
        }
        if (value.getMxby3() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getMxby3());
        }
        stmt.bindDouble(26, (double) value.getMxby4());
        final String _tmp = DateConverters.formatIsoDateTime(value.getMxby5());
        if (_tmp == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, _tmp);
        }
        if (value.getMxbmbh() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getMxbmbh());
        }
        if (value.getMxbmmc() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getMxbmmc());
        }
        if (value.getMxgysmd() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getMxgysmd());
        }
        if (value.getMxby6() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getMxby6());
        }
        if (value.getMxby7() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getMxby7());
        }
        if (value.getMxby8() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getMxby8());
        }
        if (value.getMxby9() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getMxby9());
        }
        if (value.getMxby10() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.getMxby10());
        }
        stmt.bindDouble(36, (double) value.getMxby11());
        stmt.bindDouble(37, (double) value.getMxby12());
        stmt.bindDouble(38, (double) value.getMxby13());
        stmt.bindDouble(39, (double) value.getMxby14());
        final String _tmp_1 = DateConverters.formatIsoDateTime(value.getMxby15());
        if (_tmp_1 == null) {
          stmt.bindNull(40);
        } else {
          stmt.bindString(40, _tmp_1);
        }
        stmt.bindLong(41, value.getShrkdjbxxId());
        stmt.bindLong(42, value.getId());
      }
    };
    // Deletes by parent key and not by row id. One compiled statement is shared between calls
    // through `acquire` and `release`.
    this.__preparedStmtOfDeleteByParent = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // A parent key with no child rows deletes nothing and is not an error.
        final String _query = "DELETE FROM shrkdmxxx WHERE shrkdjbxx_id = ?";
        return _query;
      }
    };
    // Built but never kept.
    new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM shrkdmxxx";
        return _query;
      }
    };
  }

  /**
   * Despite its name, this removes every row whose `shrkdjbxx_id` equals the argument, not the row
   * whose `id` does. For example, parentId 5 deletes all rows that `findById(5)` would return.
   */
  @Override
  public void deleteById(long parentId) {
    // Acquiring takes the shared statement for this call, and it must be returned in the finally
    // block. Otherwise, later calls cannot reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByParent.acquire();
    __db.beginTransaction();
    try {
      // The argument is bound inside the transaction, after acquiring, because the shared
      // statement may still carry a binding from an earlier call.
      _stmt.bindLong(1, parentId);
      // The number of rows deleted is returned by `executeUpdateDelete` but is ignored here, so
      // callers cannot tell whether anything was removed.
      _stmt.executeUpdateDelete();
      // Marking success is the last step in the try block. If binding or executing throws, this
      // line is skipped and `endTransaction` rolls the delete back.
      __db.setTransactionSuccessful();
    } finally {
      // `endTransaction` commits or rolls back. It runs before the statement is released, so the
      // statement is only returned once the database work is finished.
      __db.endTransaction();
      __preparedStmtOfDeleteByParent.release(_stmt);
    }
  }

  /**
   * All rows are written in one transaction, so a failure on any row rolls back the whole list. An
   * empty list opens and commits a transaction with no effect.
   */
  @Override
  public void insertAll(List<Shrkdmxxx> items) {
    __db.beginTransaction();
    try {
      // Each item goes through the `INSERT OR REPLACE` adapter. A row whose key already exists
      // replaces the stored one instead of failing the batch.
      __insertionAdapterOfShrkdmxxx.insert(items);
      // Only reached if every insert succeeded. Without it, `endTransaction` would discard all the
      // rows.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns all rows whose `shrkdjbxx_id` matches the argument, in the order SQLite yields them,
   * since the query has no ORDER BY. No match gives an empty list, not null.
   */
  @Override
  public List<Shrkdmxxx> findById(long parentId) {
    final String _sql = "SELECT * FROM shrkdmxxx WHERE shrkdjbxx_id = ?";
    // The query is taken from Room's pool with one argument slot, and it is released in the
    // finally block once the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, parentId);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Each column index is looked up once, before the loop. `getColumnIndexOrThrow` throws if
      // the table lacks a named column, so a renamed column fails here rather than silently
      // reading the wrong data.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfXh = _cursor.getColumnIndexOrThrow("xh");
      final int _cursorIndexOfRkdbh = _cursor.getColumnIndexOrThrow("rkdbh");
      final int _cursorIndexOfYclbh = _cursor.getColumnIndexOrThrow("yclbh");
      final int _cursorIndexOfYclmc = _cursor.getColumnIndexOrThrow("yclmc");
      final int _cursorIndexOfDw = _cursor.getColumnIndexOrThrow("dw");
      final int _cursorIndexOfGg = _cursor.getColumnIndexOrThrow("gg");
      final int _cursorIndexOfTm = _cursor.getColumnIndexOrThrow("tm");
      final int _cursorIndexOfPy = _cursor.getColumnIndexOrThrow("py");
      final int _cursorIndexOfCkjg = _cursor.getColumnIndexOrThrow("ckjg");
      final int _cursorIndexOfCgjg = _cursor.getColumnIndexOrThrow("cgjg");
      final int _cursorIndexOfCgsl = _cursor.getColumnIndexOrThrow("cgsl");
      final int _cursorIndexOfXj = _cursor.getColumnIndexOrThrow("xj");
      final int _cursorIndexOfSfzs = _cursor.getColumnIndexOrThrow("sfzs");
      final int _cursorIndexOfSslb = _cursor.getColumnIndexOrThrow("sslb");
      final int _cursorIndexOfXbzsl = _cursor.getColumnIndexOrThrow("xbzsl");
      final int _cursorIndexOfDbzsl = _cursor.getColumnIndexOrThrow("dbzsl");
      final int _cursorIndexOfSyzjldw = _cursor.getColumnIndexOrThrow("syzjldw");
      final int _cursorIndexOfDwzhl = _cursor.getColumnIndexOrThrow("dwzhl");
      final int _cursorIndexOfDhsl = _cursor.getColumnIndexOrThrow("dhsl");
      final int _cursorIndexOfJyfjj = _cursor.getColumnIndexOrThrow("jyfjj");
      final int _cursorIndexOfCbxj = _cursor.getColumnIndexOrThrow("cbxj");
      final int _cursorIndexOfMxby1 = _cursor.getColumnIndexOrThrow("mxby1");
      final int _cursorIndexOfMxby2 = _cursor.getColumnIndexOrThrow("mxby2");
      final int _cursorIndexOfMxby3 = _cursor.getColumnIndexOrThrow("mxby3");
      final int _cursorIndexOfMxby4 = _cursor.getColumnIndexOrThrow("mxby4");
      final int _cursorIndexOfMxby5 = _cursor.getColumnIndexOrThrow("mxby5");
      final int _cursorIndexOfMxbmbh = _cursor.getColumnIndexOrThrow("mxbmbh");
      final int _cursorIndexOfMxbmmc = _cursor.getColumnIndexOrThrow("mxbmmc");
      final int _cursorIndexOfMxgysmd = _cursor.getColumnIndexOrThrow("mxgysmd");
      final int _cursorIndexOfMxby6 = _cursor.getColumnIndexOrThrow("mxby6");
      final int _cursorIndexOfMxby7 = _cursor.getColumnIndexOrThrow("mxby7");
      final int _cursorIndexOfMxby8 = _cursor.getColumnIndexOrThrow("mxby8");
      final int _cursorIndexOfMxby9 = _cursor.getColumnIndexOrThrow("mxby9");
      final int _cursorIndexOfMxby10 = _cursor.getColumnIndexOrThrow("mxby10");
      final int _cursorIndexOfMxby11 = _cursor.getColumnIndexOrThrow("mxby11");
      final int _cursorIndexOfMxby12 = _cursor.getColumnIndexOrThrow("mxby12");
      final int _cursorIndexOfMxby13 = _cursor.getColumnIndexOrThrow("mxby13");
      final int _cursorIndexOfMxby14 = _cursor.getColumnIndexOrThrow("mxby14");
      final int _cursorIndexOfMxby15 = _cursor.getColumnIndexOrThrow("mxby15");
      final int _cursorIndexOfShrkdjbxxId = _cursor.getColumnIndexOrThrow("shrkdjbxx_id");
      // The list is presized from the cursor's row count, so no resizing occurs while the loop
      // adds one item per row.
      final List<Shrkdmxxx> _result = new ArrayList<Shrkdmxxx>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Shrkdmxxx _item;
        _item = new Shrkdmxxx();
        final int _tmpId;
        // The id is read with `getInt`, while the insert binds it with `bindLong` and the parent
        // key below is read with `getLong`.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpXh;
        // String columns are copied straight from the cursor into the setters, in the same order
        // as the bind indexes used for writing.
        _tmpXh = _cursor.getString(_cursorIndexOfXh);
        _item.setXh(_tmpXh);
        final String _tmpRkdbh;
        _tmpRkdbh = _cursor.getString(_cursorIndexOfRkdbh);
        _item.setRkdbh(_tmpRkdbh);
        final String _tmpYclbh;
        _tmpYclbh = _cursor.getString(_cursorIndexOfYclbh);
        _item.setYclbh(_tmpYclbh);
        final String _tmpYclmc;
        _tmpYclmc = _cursor.getString(_cursorIndexOfYclmc);
        _item.setYclmc(_tmpYclmc);
        final String _tmpDw;
        _tmpDw = _cursor.getString(_cursorIndexOfDw);
        _item.setDw(_tmpDw);
        final String _tmpGg;
        _tmpGg = _cursor.getString(_cursorIndexOfGg);
        _item.setGg(_tmpGg);
        final String _tmpTm;
        _tmpTm = _cursor.getString(_cursorIndexOfTm);
        _item.setTm(_tmpTm);
        final String _tmpPy;
        _tmpPy = _cursor.getString(_cursorIndexOfPy);
        _item.setPy(_tmpPy);
        final float _tmpCkjg;
        // Float columns are read with `getFloat`, which narrows the stored double. This undoes the
        // widening done at bind time.
        _tmpCkjg = _cursor.getFloat(_cursorIndexOfCkjg);
        _item.setCkjg(_tmpCkjg);
        final float _tmpCgjg;
        _tmpCgjg = _cursor.getFloat(_cursorIndexOfCgjg);
        _item.setCgjg(_tmpCgjg);
        final float _tmpCgsl;
        _tmpCgsl = _cursor.getFloat(_cursorIndexOfCgsl);
        _item.setCgsl(_tmpCgsl);
        final float _tmpXj;
        _tmpXj = _cursor.getFloat(_cursorIndexOfXj);
        _item.setXj(_tmpXj);
        final String _tmpSfzs;
        _tmpSfzs = _cursor.getString(_cursorIndexOfSfzs);
        _item.setSfzs(_tmpSfzs);
        final String _tmpSslb;
        _tmpSslb = _cursor.getString(_cursorIndexOfSslb);
        _item.setSslb(_tmpSslb);
        final float _tmpXbzsl;
        _tmpXbzsl = _cursor.getFloat(_cursorIndexOfXbzsl);
        _item.setXbzsl(_tmpXbzsl);
        final float _tmpDbzsl;
        _tmpDbzsl = _cursor.getFloat(_cursorIndexOfDbzsl);
        _item.setDbzsl(_tmpDbzsl);
        final String _tmpSyzjldw;
        _tmpSyzjldw = _cursor.getString(_cursorIndexOfSyzjldw);
        _item.setSyzjldw(_tmpSyzjldw);
        final float _tmpDwzhl;
        _tmpDwzhl = _cursor.getFloat(_cursorIndexOfDwzhl);
        _item.setDwzhl(_tmpDwzhl);
        final float _tmpDhsl;
        _tmpDhsl = _cursor.getFloat(_cursorIndexOfDhsl);
        _item.setDhsl(_tmpDhsl);
        final float _tmpJyfjj;
        _tmpJyfjj = _cursor.getFloat(_cursorIndexOfJyfjj);
        _item.setJyfjj(_tmpJyfjj);
        final float _tmpCbxj;
        _tmpCbxj = _cursor.getFloat(_cursorIndexOfCbxj);
        _item.setCbxj(_tmpCbxj);
        final String _tmpMxby1;
        _tmpMxby1 = _cursor.getString(_cursorIndexOfMxby1);
        _item.setMxby1(_tmpMxby1);
        final String _tmpMxby2;
        _tmpMxby2 = _cursor.getString(_cursorIndexOfMxby2);
        _item.setMxby2(_tmpMxby2);
        final String _tmpMxby3;
        _tmpMxby3 = _cursor.getString(_cursorIndexOfMxby3);
        _item.setMxby3(_tmpMxby3);
        final float _tmpMxby4;
        // `mxby4` is the lone float between string columns, matching bind index 26.
        _tmpMxby4 = _cursor.getFloat(_cursorIndexOfMxby4);
        _item.setMxby4(_tmpMxby4);
        final String _tmp;
        // The raw text is read first and then parsed. The parsed DateTime must be the inverse of
        // formatIsoDateTime used when binding, or dates will not survive a write and read cycle.
        _tmp = _cursor.getString(_cursorIndexOfMxby5);
        final DateTime _tmpMxby5;
        // The text stored by `formatIsoDateTime` is converted back to a `DateTime`. The result
        // depends entirely on how `parseIsoDateTime` treats both well-formed and NULL text.
        _tmpMxby5 = DateConverters.parseIsoDateTime(_tmp);
        _item.setMxby5(_tmpMxby5);
        final String _tmpMxbmbh;
        _tmpMxbmbh = _cursor.getString(_cursorIndexOfMxbmbh);
        _item.setMxbmbh(_tmpMxbmbh);
        final String _tmpMxbmmc;
        _tmpMxbmmc = _cursor.getString(_cursorIndexOfMxbmmc);
        _item.setMxbmmc(_tmpMxbmmc);
        final String _tmpMxgysmd;
        _tmpMxgysmd = _cursor.getString(_cursorIndexOfMxgysmd);
        _item.setMxgysmd(_tmpMxgysmd);
        final String _tmpMxby6;
        _tmpMxby6 = _cursor.getString(_cursorIndexOfMxby6);
        _item.setMxby6(_tmpMxby6);
        final String _tmpMxby7;
        _tmpMxby7 = _cursor.getString(_cursorIndexOfMxby7);
        _item.setMxby7(_tmpMxby7);
        final String _tmpMxby8;
        _tmpMxby8 = _cursor.getString(_cursorIndexOfMxby8);
        _item.setMxby8(_tmpMxby8);
        final String _tmpMxby9;
        _tmpMxby9 = _cursor.getString(_cursorIndexOfMxby9);
        _item.setMxby9(_tmpMxby9);
        final String _tmpMxby10;
        _tmpMxby10 = _cursor.getString(_cursorIndexOfMxby10);
        _item.setMxby10(_tmpMxby10);
        final float _tmpMxby11;
        // The four float columns at bind indexes 36 to 39 are narrowed back here.
        _tmpMxby11 = _cursor.getFloat(_cursorIndexOfMxby11);
        _item.setMxby11(_tmpMxby11);
        final float _tmpMxby12;
        _tmpMxby12 = _cursor.getFloat(_cursorIndexOfMxby12);
        _item.setMxby12(_tmpMxby12);
        final float _tmpMxby13;
        _tmpMxby13 = _cursor.getFloat(_cursorIndexOfMxby13);
        _item.setMxby13(_tmpMxby13);
        final float _tmpMxby14;
        _tmpMxby14 = _cursor.getFloat(_cursorIndexOfMxby14);
        _item.setMxby14(_tmpMxby14);
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfMxby15);
        final DateTime _tmpMxby15;
        // The second date column is parsed the same way as `mxby5`. Both parse calls must stay
        // paired with their format calls at bind indexes 27 and 40.
        _tmpMxby15 = DateConverters.parseIsoDateTime(_tmp_1);
        _item.setMxby15(_tmpMxby15);
        final long _tmpShrkdjbxxId;
        // The parent key is read as a long, matching the `bindLong` at index 41 and the query's
        // filter.
        _tmpShrkdjbxxId = _cursor.getLong(_cursorIndexOfShrkdjbxxId);
        _item.setShrkdjbxxId(_tmpShrkdjbxxId);
        // Each row becomes a new `Shrkdmxxx`, so the returned objects are independent of the
        // cursor once it is closed.
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the query is released, and both happen whether mapping
      // succeeds or throws. The pooled query must not be used after `release`.
      _cursor.close();
      _statement.release();
    }
  }
}
