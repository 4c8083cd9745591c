/*
 * Stores and reads Jgsz rows in the jgsz table of a Room database through plain SQLite statements.
 * Writes go through two methods that each run inside a transaction on the same database handle:
 * insertAll binds each object's 44 fields to an INSERT OR ABORT statement, and deleteAll clears
 * the table with one shared DELETE. Reads go through getAll and loadAll, which use different
 * SELECT filters but map every cursor row to a new Jgsz in the same column order. Both read loops
 * turn the two date-time columns back through DateConverters. The column list appears in the
 * insert SQL, the bind code and both read loops, so all four must change together.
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

import com.ixtavio.distribution.db.entity.Jgsz;

import java.util.ArrayList;
import java.util.List;

/**
 * Every statement the class uses is tied to the one RoomDatabase passed to the constructor, and
 * the three fields are all the state it keeps, so instances differ only in which database they act
 * on.
 */
public class JgszDaoImpl implements JgszDao {
  /**
   * Database handle shared by every method: it opens and ends the transactions in deleteAll and
   * insertAll and runs the queries in getAll and loadAll.
   */
  public final RoomDatabase __db;

  /**
   * Builds and binds the insert statement for one Jgsz at a time. insertAll hands it the whole
   * list, and it walks the elements in order.
   */
  public final EntityInsertionAdapter<Jgsz> __insertionAdapterOfJgsz;

  /**
   * Pooled DELETE statement with no parameters. deleteAll must acquire it before use and release
   * it afterwards so that a later call can take it again.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Only sets up the adapters and the shared statement, and no SQL runs here. The statements are
   * compiled when first acquired, so a wrong column name in their SQL shows up at the first insert
   * or delete rather than at construction.
   */
  public JgszDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    // Insertion adapter: createQuery supplies the SQL, and bind fills its 44 placeholders from one
    // Jgsz.
    this.__insertionAdapterOfJgsz = new EntityInsertionAdapter<Jgsz>(__db) {
      @Override
      public String createQuery() {
        // The column list and the placeholder list each have 44 entries and line up by position,
        // so column n takes bind index n. nullif turns an id of 0 into NULL, so 0 is never stored
        // as an id and the table's own definition decides what the row gets instead. OR ABORT
        // makes a constraint clash throw and undo that statement.
        return "INSERT OR ABORT INTO `jgsz`(`id`,`bmbh`,`fbmbh`,`bmmc`,`py`,`dz`,`lxdh`,`lxr`,`sfbmc`,`sfcp`,`sfpszx`,`sfjm`,`xgsj`,`kqdzgje`,`sfxz`,`by1`,`by2`,`by3`,`by4`,`by5`,`sfck`,`by6`,`by7`,`by8`,`by9`,`by10`,`by11`,`by12`,`by13`,`by14`,`by15`,`wxzfid`,`wxfdmc`,`zfbappid`,`zffwqdz`,`wxgzh`,`wxysid`,`wxfdbh`,`yhyfwqdz`,`by16`,`by17`,`by18`,`by19`,`by20`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, Jgsz value) {
        // The id is bound with no null test, so it is always written as a number, and the nullif
        // in the SQL then maps 0 to NULL. Example: a new Jgsz whose id is still 0 binds 0 here and
        // reaches the table as NULL.
        statement.bindLong(1, value.getId());
        if (value.getBmbh() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getBmbh());
        }
        if (value.getFbmbh() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getFbmbh());
        }
        if (value.getBmmc() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getBmmc());
        }
        if (value.getPy() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getPy());
        }
        if (value.getDz() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getDz());
        }
        if (value.getLxdh() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.getLxdh());
        }
        if (value.getLxr() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, value.getLxr());
        }
        if (value.getSfbmc() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, value.getSfbmc());
        }
        if (value.getSfcp() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, value.getSfcp());
        }
        if (value.getSfpszx() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, value.getSfpszx());
        }
        if (value.getSfjm() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, value.getSfjm());
        }
        // xgsj is not bound directly. DateConverters.formatIsoDateTime turns it into a string
        // first, and when that returns null the column gets SQL NULL. The read loops parse the
        // same text back with parseIsoDateTime, so the two converters must agree on one format.
        final String _tmp = DateConverters.formatIsoDateTime(value.getXgsj());
        if (_tmp == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, _tmp);
        }
        // kqdzgje is always bound as a real number with no null branch, so after an insert the
        // column holds a number. The read loops take it back through getFloat.
        statement.bindDouble(14, value.getKqdzgje());
        if (value.getSfxz() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, value.getSfxz());
        }
        if (value.getBy1() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, value.getBy1());
        }
        if (value.getBy2() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, value.getBy2());
        }
        if (value.getBy3() == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, value.getBy3());
        }
        // by4 takes the same date-to-text path as xgsj at index 13, and a null result from the
        // converter is stored as SQL NULL.
        final String _tmp_1 = DateConverters.formatIsoDateTime(value.getBy4());
        if (_tmp_1 == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, _tmp_1);
        }
        // by5, like kqdzgje, is always written as a real number and read back with getFloat.
        statement.bindDouble(20, value.getBy5());
        // From here to index 44, every field is a nullable string bound with the same null test,
        // and each index stays equal to its column's position in the SQL.
        if (value.getSfck() == null) {
          statement.bindNull(21);
        } else {
          statement.bindString(21, value.getSfck());
        }
        if (value.getBy6() == null) {
          statement.bindNull(22);
        } else {
          statement.bindString(22, value.getBy6());
        }
        if (value.getBy7() == null) {
          statement.bindNull(23);
        } else {
          statement.bindString(23, value.getBy7());
        }
        if (value.getBy8() == null) {
          statement.bindNull(24);
        } else {
          statement.bindString(24, value.getBy8());
        }
        if (value.getBy9() == null) {
          statement.bindNull(25);
        } else {
          statement.bindString(25, value.getBy9());
        }
        if (value.getBy10() == null) {
          statement.bindNull(26);
        } else {
          statement.bindString(26, value.getBy10());
        }
        if (value.getBy11() == null) {
          statement.bindNull(27);
        } else {
          statement.bindString(27, value.getBy11());
        }
        if (value.getBy12() == null) {
          statement.bindNull(28);
        } else {
          statement.bindString(28, value.getBy12());
        }
        if (value.getBy13() == null) {
          statement.bindNull(29);
        } else {
          statement.bindString(29, value.getBy13());
        }
        if (value.getBy14() == null) {
          statement.bindNull(30);
        } else {
          statement.bindString(30, value.getBy14());
        }
        if (value.getBy15() == null) {
          statement.bindNull(31);
        } else {
          statement.bindString(31, value.getBy15());
        }
        if (value.getWxzfid() == null) {
          statement.bindNull(32);
        } else {
          statement.bindString(32, value.getWxzfid());
        }
        if (value.getWxfdmc() == null) {
          statement.bindNull(33);
        } else {
          statement.bindString(33, value.getWxfdmc());
        }
        if (value.getZfbappid() == null) {
          statement.bindNull(34);
        } else {
          statement.bindString(34, value.getZfbappid());
        }
        if (value.getZffwqdz() == null) {
          statement.bindNull(35);
        } else {
          statement.bindString(35, value.getZffwqdz());
        }
        if (value.getWxgzh() == null) {
          statement.bindNull(36);
        } else {
          statement.bindString(36, value.getWxgzh());
        }
        if (value.getWxysid() == null) {
          statement.bindNull(37);
        } else {
          statement.bindString(37, value.getWxysid());
        }
        if (value.getWxfdbh() == null) {
          statement.bindNull(38);
        } else {
          statement.bindString(38, value.getWxfdbh());
        }
        if (value.getYhyfwqdz() == null) {
          statement.bindNull(39);
        } else {
          statement.bindString(39, value.getYhyfwqdz());
        }
        if (value.getBy16() == null) {
          statement.bindNull(40);
        } else {
          statement.bindString(40, value.getBy16());
        }
        if (value.getBy17() == null) {
          statement.bindNull(41);
        } else {
          statement.bindString(41, value.getBy17());
        }
        if (value.getBy18() == null) {
          statement.bindNull(42);
        } else {
          statement.bindString(42, value.getBy18());
        }
        if (value.getBy19() == null) {
          statement.bindNull(43);
        } else {
          statement.bindString(43, value.getBy19());
        }
        // Index 44 is the last placeholder. A column added to the INSERT needs a matching bind
        // here at the same position, or that placeholder stays unbound and SQLite treats it as
        // NULL.
        if (value.getBy20() == null) {
          statement.bindNull(44);
        } else {
          statement.bindString(44, value.getBy20());
        }
      }
    };
    new EntityDeletionOrUpdateAdapter<Jgsz>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `jgsz` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, Jgsz value) {
        statement.bindLong(1, value.getId());
      }
    };
    new EntityDeletionOrUpdateAdapter<Jgsz>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `jgsz` SET `id` = ?,`bmbh` = ?,`fbmbh` = ?,`bmmc` = ?,`py` = ?,`dz` = ?,`lxdh` = ?,`lxr` = ?,`sfbmc` = ?,`sfcp` = ?,`sfpszx` = ?,`sfjm` = ?,`xgsj` = ?,`kqdzgje` = ?,`sfxz` = ?,`by1` = ?,`by2` = ?,`by3` = ?,`by4` = ?,`by5` = ?,`sfck` = ?,`by6` = ?,`by7` = ?,`by8` = ?,`by9` = ?,`by10` = ?,`by11` = ?,`by12` = ?,`by13` = ?,`by14` = ?,`by15` = ?,`wxzfid` = ?,`wxfdmc` = ?,`zfbappid` = ?,`zffwqdz` = ?,`wxgzh` = ?,`wxysid` = ?,`wxfdbh` = ?,`yhyfwqdz` = ?,`by16` = ?,`by17` = ?,`by18` = ?,`by19` = ?,`by20` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, Jgsz value) {
        statement.bindLong(1, value.getId());
        if (value.getBmbh() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getBmbh());
        }
        if (value.getFbmbh() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getFbmbh());
        }
        if (value.getBmmc() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getBmmc());
        }
        if (value.getPy() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getPy());
        }
        if (value.getDz() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getDz());
        }
        if (value.getLxdh() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.getLxdh());
        }
        if (value.getLxr() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, value.getLxr());
        }
        if (value.getSfbmc() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, value.getSfbmc());
        }
        if (value.getSfcp() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, value.getSfcp());
        }
        if (value.getSfpszx() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, value.getSfpszx());
        }
        if (value.getSfjm() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, value.getSfjm());
        }
        final String _tmp = DateConverters.formatIsoDateTime(value.getXgsj());
        if (_tmp == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, _tmp);
        }
        statement.bindDouble(14, value.getKqdzgje());
        if (value.getSfxz() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, value.getSfxz());
        }
        if (value.getBy1() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, value.getBy1());
        }
        if (value.getBy2() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, value.getBy2());
        }
        if (value.getBy3() == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, value.getBy3());
        }
        final String _tmp_1 = DateConverters.formatIsoDateTime(value.getBy4());
        if (_tmp_1 == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, _tmp_1);
        }
        statement.bindDouble(20, value.getBy5());
        if (value.getSfck() == null) {
          statement.bindNull(21);
        } else {
          statement.bindString(21, value.getSfck());
        }
        if (value.getBy6() == null) {
          statement.bindNull(22);
        } else {
          statement.bindString(22, value.getBy6());
        }
        if (value.getBy7() == null) {
          statement.bindNull(23);
        } else {
          statement.bindString(23, value.getBy7());
        }
        if (value.getBy8() == null) {
          statement.bindNull(24);
        } else {
          statement.bindString(24, value.getBy8());
        }
        if (value.getBy9() == null) {
          statement.bindNull(25);
        } else {
          statement.bindString(25, value.getBy9());
        }
        if (value.getBy10() == null) {
          statement.bindNull(26);
        } else {
          statement.bindString(26, value.getBy10());
        }
        if (value.getBy11() == null) {
          statement.bindNull(27);
        } else {
          statement.bindString(27, value.getBy11());
        }
        if (value.getBy12() == null) {
          statement.bindNull(28);
        } else {
          statement.bindString(28, value.getBy12());
        }
        if (value.getBy13() == null) {
          statement.bindNull(29);
        } else {
          statement.bindString(29, value.getBy13());
        }
        if (value.getBy14() == null) {
          statement.bindNull(30);
        } else {
          statement.bindString(30, value.getBy14());
        }
        if (value.getBy15() == null) {
          statement.bindNull(31);
        } else {
          statement.bindString(31, value.getBy15());
        }
        if (value.getWxzfid() == null) {
          statement.bindNull(32);
        } else {
          statement.bindString(32, value.getWxzfid());
        }
        if (value.getWxfdmc() == null) {
          statement.bindNull(33);
        } else {
          statement.bindString(33, value.getWxfdmc());
        }
        if (value.getZfbappid() == null) {
          statement.bindNull(34);
        } else {
          statement.bindString(34, value.getZfbappid());
        }
        if (value.getZffwqdz() == null) {
          statement.bindNull(35);
        } else {
          statement.bindString(35, value.getZffwqdz());
        }
        if (value.getWxgzh() == null) {
          statement.bindNull(36);
        } else {
          statement.bindString(36, value.getWxgzh());
        }
        if (value.getWxysid() == null) {
          statement.bindNull(37);
        } else {
          statement.bindString(37, value.getWxysid());
        }
        if (value.getWxfdbh() == null) {
          statement.bindNull(38);
        } else {
          statement.bindString(38, value.getWxfdbh());
        }
        if (value.getYhyfwqdz() == null) {
          statement.bindNull(39);
        } else {
          statement.bindString(39, value.getYhyfwqdz());
        }
        if (value.getBy16() == null) {
          statement.bindNull(40);
        } else {
          statement.bindString(40, value.getBy16());
        }
        if (value.getBy17() == null) {
          statement.bindNull(41);
        } else {
          statement.bindString(41, value.getBy17());
        }
        if (value.getBy18() == null) {
          statement.bindNull(42);
        } else {
          statement.bindString(42, value.getBy18());
        }
        if (value.getBy19() == null) {
          statement.bindNull(43);
        } else {
          statement.bindString(43, value.getBy19());
        }
        if (value.getBy20() == null) {
          statement.bindNull(44);
        } else {
          statement.bindString(44, value.getBy20());
        }
        statement.bindLong(45, value.getId());
      }
    };
    // Shared statement with a fixed SQL string and no placeholders. deleteAll reuses it on each
    // call instead of compiling a new one each time.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so every row of jgsz is removed, whatever its flags or ids.
        final String _query = "DELETE FROM jgsz";
        return _query;
      }
    };
  }

  /**
   * Removes all rows in one transaction. If executing throws, the transaction ends without being
   * marked successful, and the delete is rolled back.
   */
  @Override
  public void deleteAll() {
    // Taken before the transaction starts and handed back in the finally block, so the pooled
    // statement returns to the shared statement even when the delete fails.
    final SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteAll.acquire();
    this.__db.beginTransaction();
    try {
      // The count of removed rows that executeUpdateDelete returns is dropped. On an empty table
      // the call removes nothing and still commits.
      _stmt.executeUpdateDelete();
      // Marking success must be the last step inside try: endTransaction commits only when this
      // line was reached, and otherwise rolls back.
      this.__db.setTransactionSuccessful();
    } finally {
      // Runs on success and on failure, committing or rolling back as decided above. The statement
      // is released only after the transaction has ended.
      this.__db.endTransaction();
      this.__preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  /**
   * Writes the whole list as one unit, inserting each element in list order. If any insert throws,
   * for example on a constraint clash under OR ABORT, none of the rows from this call stay. An
   * empty list commits a transaction that wrote nothing.
   */
  @Override
  public void insertAll(List<Jgsz> list) {
    // The transaction spans every insert, so a list of, say, 500 rows is committed once rather
    // than 500 times.
    this.__db.beginTransaction();
    try {
      // Hands the per-row work to the insertion adapter, which fills each row's placeholders
      // through the bind method above.
      __insertionAdapterOfJgsz.insert(list);
      // Reached only if every insert succeeded. Without this line, the endTransaction in finally
      // would roll back the whole list.
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
    }
  }

  /**
   * Returns the rows whose sfpszx is '1', each mapped field by field into a new Jgsz. An empty
   * table, or no matching row, gives an empty list rather than null.
   */
  @Override
  public List<Jgsz> getAll() {
    // The filter compares with the text '1'. Rows where sfpszx is NULL never match, because NULL =
    // '1' is not true in SQL.
    final String _sql = "SELECT * FROM jgsz WHERE sfpszx = '1'";
    // Acquired with zero bind arguments, since the SQL has no placeholders. The pooled query
    // object is given back by release in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Runs outside any explicit transaction. The cursor stays open until the finally block closes
    // it, even if mapping a row throws.
    final Cursor _cursor = this.__db.query(_statement);
    try {
      // Column positions are looked up once, before the loop, so each row only reads by index.
      // getColumnIndexOrThrow throws if the result lacks a named column, which stops the read
      // before any object is built.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfBmbh = _cursor.getColumnIndexOrThrow("bmbh");
      final int _cursorIndexOfFbmbh = _cursor.getColumnIndexOrThrow("fbmbh");
      final int _cursorIndexOfBmmc = _cursor.getColumnIndexOrThrow("bmmc");
      final int _cursorIndexOfPy = _cursor.getColumnIndexOrThrow("py");
      final int _cursorIndexOfDz = _cursor.getColumnIndexOrThrow("dz");
      final int _cursorIndexOfLxdh = _cursor.getColumnIndexOrThrow("lxdh");
      final int _cursorIndexOfLxr = _cursor.getColumnIndexOrThrow("lxr");
      final int _cursorIndexOfSfbmc = _cursor.getColumnIndexOrThrow("sfbmc");
      final int _cursorIndexOfSfcp = _cursor.getColumnIndexOrThrow("sfcp");
      final int _cursorIndexOfSfpszx = _cursor.getColumnIndexOrThrow("sfpszx");
      final int _cursorIndexOfSfjm = _cursor.getColumnIndexOrThrow("sfjm");
      final int _cursorIndexOfXgsj = _cursor.getColumnIndexOrThrow("xgsj");
      final int _cursorIndexOfKqdzgje = _cursor.getColumnIndexOrThrow("kqdzgje");
      final int _cursorIndexOfSfxz = _cursor.getColumnIndexOrThrow("sfxz");
      final int _cursorIndexOfBy1 = _cursor.getColumnIndexOrThrow("by1");
      final int _cursorIndexOfBy2 = _cursor.getColumnIndexOrThrow("by2");
      final int _cursorIndexOfBy3 = _cursor.getColumnIndexOrThrow("by3");
      final int _cursorIndexOfBy4 = _cursor.getColumnIndexOrThrow("by4");
      final int _cursorIndexOfBy5 = _cursor.getColumnIndexOrThrow("by5");
      final int _cursorIndexOfSfck = _cursor.getColumnIndexOrThrow("sfck");
      final int _cursorIndexOfBy6 = _cursor.getColumnIndexOrThrow("by6");
      final int _cursorIndexOfBy7 = _cursor.getColumnIndexOrThrow("by7");
      final int _cursorIndexOfBy8 = _cursor.getColumnIndexOrThrow("by8");
      final int _cursorIndexOfBy9 = _cursor.getColumnIndexOrThrow("by9");
      final int _cursorIndexOfBy10 = _cursor.getColumnIndexOrThrow("by10");
      final int _cursorIndexOfBy11 = _cursor.getColumnIndexOrThrow("by11");
      final int _cursorIndexOfBy12 = _cursor.getColumnIndexOrThrow("by12");
      final int _cursorIndexOfBy13 = _cursor.getColumnIndexOrThrow("by13");
      final int _cursorIndexOfBy14 = _cursor.getColumnIndexOrThrow("by14");
      final int _cursorIndexOfBy15 = _cursor.getColumnIndexOrThrow("by15");
      final int _cursorIndexOfWxzfid = _cursor.getColumnIndexOrThrow("wxzfid");
      final int _cursorIndexOfWxfdmc = _cursor.getColumnIndexOrThrow("wxfdmc");
      final int _cursorIndexOfZfbappid = _cursor.getColumnIndexOrThrow("zfbappid");
      final int _cursorIndexOfZffwqdz = _cursor.getColumnIndexOrThrow("zffwqdz");
      final int _cursorIndexOfWxgzh = _cursor.getColumnIndexOrThrow("wxgzh");
      final int _cursorIndexOfWxysid = _cursor.getColumnIndexOrThrow("wxysid");
      final int _cursorIndexOfWxfdbh = _cursor.getColumnIndexOrThrow("wxfdbh");
      final int _cursorIndexOfYhyfwqdz = _cursor.getColumnIndexOrThrow("yhyfwqdz");
      final int _cursorIndexOfBy16 = _cursor.getColumnIndexOrThrow("by16");
      final int _cursorIndexOfBy17 = _cursor.getColumnIndexOrThrow("by17");
      final int _cursorIndexOfBy18 = _cursor.getColumnIndexOrThrow("by18");
      final int _cursorIndexOfBy19 = _cursor.getColumnIndexOrThrow("by19");
      final int _cursorIndexOfBy20 = _cursor.getColumnIndexOrThrow("by20");
      // getCount sizes the list up front to the number of result rows, so adding them does not
      // make it grow.
      final List<Jgsz> _result = new ArrayList<Jgsz>(_cursor.getCount());
      // moveToNext starts before the first row and returns false after the last, so an empty
      // result skips the loop and the method returns the empty list.
      while (_cursor.moveToNext()) {
        final Jgsz _item;
        _item = new Jgsz();
        final long _tmpId;
        // Each field is copied with the cursor getter that matches its setter's type: getLong for
        // id, getFloat for the two real columns and getString for the rest.
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpBmbh;
        _tmpBmbh = _cursor.getString(_cursorIndexOfBmbh);
        _item.setBmbh(_tmpBmbh);
        final String _tmpFbmbh;
        _tmpFbmbh = _cursor.getString(_cursorIndexOfFbmbh);
        _item.setFbmbh(_tmpFbmbh);
        final String _tmpBmmc;
        _tmpBmmc = _cursor.getString(_cursorIndexOfBmmc);
        _item.setBmmc(_tmpBmmc);
        final String _tmpPy;
        _tmpPy = _cursor.getString(_cursorIndexOfPy);
        _item.setPy(_tmpPy);
        final String _tmpDz;
        _tmpDz = _cursor.getString(_cursorIndexOfDz);
        _item.setDz(_tmpDz);
        final String _tmpLxdh;
        _tmpLxdh = _cursor.getString(_cursorIndexOfLxdh);
        _item.setLxdh(_tmpLxdh);
        final String _tmpLxr;
        _tmpLxr = _cursor.getString(_cursorIndexOfLxr);
        _item.setLxr(_tmpLxr);
        final String _tmpSfbmc;
        _tmpSfbmc = _cursor.getString(_cursorIndexOfSfbmc);
        _item.setSfbmc(_tmpSfbmc);
        final String _tmpSfcp;
        _tmpSfcp = _cursor.getString(_cursorIndexOfSfcp);
        _item.setSfcp(_tmpSfcp);
        final String _tmpSfpszx;
        _tmpSfpszx = _cursor.getString(_cursorIndexOfSfpszx);
        _item.setSfpszx(_tmpSfpszx);
        final String _tmpSfjm;
        _tmpSfjm = _cursor.getString(_cursorIndexOfSfjm);
        _item.setSfjm(_tmpSfjm);
        final String _tmp;
        // xgsj is stored as text and goes through DateConverters.parseIsoDateTime, the read-side
        // partner of the formatter used when binding index 13.
        _tmp = _cursor.getString(_cursorIndexOfXgsj);
        _item.setXgsj(DateConverters.parseIsoDateTime(_tmp));
        final float _tmpKqdzgje;
        // kqdzgje is read with getFloat, the counterpart of the bindDouble used when writing.
        _tmpKqdzgje = _cursor.getFloat(_cursorIndexOfKqdzgje);
        _item.setKqdzgje(_tmpKqdzgje);
        final String _tmpSfxz;
        _tmpSfxz = _cursor.getString(_cursorIndexOfSfxz);
        _item.setSfxz(_tmpSfxz);
        final String _tmpBy1;
        _tmpBy1 = _cursor.getString(_cursorIndexOfBy1);
        _item.setBy1(_tmpBy1);
        final String _tmpBy2;
        _tmpBy2 = _cursor.getString(_cursorIndexOfBy2);
        _item.setBy2(_tmpBy2);
        final String _tmpBy3;
        _tmpBy3 = _cursor.getString(_cursorIndexOfBy3);
        _item.setBy3(_tmpBy3);
        final String _tmp_1;
        // by4 is parsed back from text in the same way as xgsj.
        _tmp_1 = _cursor.getString(_cursorIndexOfBy4);
        _item.setBy4(DateConverters.parseIsoDateTime(_tmp_1));
        final float _tmpBy5;
        // by5 takes the same getFloat path as kqdzgje.
        _tmpBy5 = _cursor.getFloat(_cursorIndexOfBy5);
        _item.setBy5(_tmpBy5);
        final String _tmpSfck;
        _tmpSfck = _cursor.getString(_cursorIndexOfSfck);
        _item.setSfck(_tmpSfck);
        final String _tmpBy6;
        _tmpBy6 = _cursor.getString(_cursorIndexOfBy6);
        _item.setBy6(_tmpBy6);
        final String _tmpBy7;
        _tmpBy7 = _cursor.getString(_cursorIndexOfBy7);
        _item.setBy7(_tmpBy7);
        final String _tmpBy8;
        _tmpBy8 = _cursor.getString(_cursorIndexOfBy8);
        _item.setBy8(_tmpBy8);
        final String _tmpBy9;
        _tmpBy9 = _cursor.getString(_cursorIndexOfBy9);
        _item.setBy9(_tmpBy9);
        final String _tmpBy10;
        _tmpBy10 = _cursor.getString(_cursorIndexOfBy10);
        _item.setBy10(_tmpBy10);
        final String _tmpBy11;
        _tmpBy11 = _cursor.getString(_cursorIndexOfBy11);
        _item.setBy11(_tmpBy11);
        final String _tmpBy12;
        _tmpBy12 = _cursor.getString(_cursorIndexOfBy12);
        _item.setBy12(_tmpBy12);
        final String _tmpBy13;
        _tmpBy13 = _cursor.getString(_cursorIndexOfBy13);
        _item.setBy13(_tmpBy13);
        final String _tmpBy14;
        _tmpBy14 = _cursor.getString(_cursorIndexOfBy14);
        _item.setBy14(_tmpBy14);
        final String _tmpBy15;
        _tmpBy15 = _cursor.getString(_cursorIndexOfBy15);
        _item.setBy15(_tmpBy15);
        final String _tmpWxzfid;
        _tmpWxzfid = _cursor.getString(_cursorIndexOfWxzfid);
        _item.setWxzfid(_tmpWxzfid);
        final String _tmpWxfdmc;
        _tmpWxfdmc = _cursor.getString(_cursorIndexOfWxfdmc);
        _item.setWxfdmc(_tmpWxfdmc);
        final String _tmpZfbappid;
        _tmpZfbappid = _cursor.getString(_cursorIndexOfZfbappid);
        _item.setZfbappid(_tmpZfbappid);
        final String _tmpZffwqdz;
        _tmpZffwqdz = _cursor.getString(_cursorIndexOfZffwqdz);
        _item.setZffwqdz(_tmpZffwqdz);
        final String _tmpWxgzh;
        _tmpWxgzh = _cursor.getString(_cursorIndexOfWxgzh);
        _item.setWxgzh(_tmpWxgzh);
        final String _tmpWxysid;
        _tmpWxysid = _cursor.getString(_cursorIndexOfWxysid);
        _item.setWxysid(_tmpWxysid);
        final String _tmpWxfdbh;
        _tmpWxfdbh = _cursor.getString(_cursorIndexOfWxfdbh);
        _item.setWxfdbh(_tmpWxfdbh);
        final String _tmpYhyfwqdz;
        _tmpYhyfwqdz = _cursor.getString(_cursorIndexOfYhyfwqdz);
        _item.setYhyfwqdz(_tmpYhyfwqdz);
        final String _tmpBy16;
        _tmpBy16 = _cursor.getString(_cursorIndexOfBy16);
        _item.setBy16(_tmpBy16);
        final String _tmpBy17;
        _tmpBy17 = _cursor.getString(_cursorIndexOfBy17);
        _item.setBy17(_tmpBy17);
        final String _tmpBy18;
        _tmpBy18 = _cursor.getString(_cursorIndexOfBy18);
        _item.setBy18(_tmpBy18);
        final String _tmpBy19;
        _tmpBy19 = _cursor.getString(_cursorIndexOfBy19);
        _item.setBy19(_tmpBy19);
        final String _tmpBy20;
        _tmpBy20 = _cursor.getString(_cursorIndexOfBy20);
        _item.setBy20(_tmpBy20);
        // Rows are added in the order the cursor yields them. The SQL has no ORDER BY, so that
        // order is not fixed.
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the query both run on every path, including when a column
      // lookup throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the rows that no other row names in its fbmbh and that have sfjm or sfxz equal to 1,
   * mapped exactly as in getAll.
   */
  @Override
  public List<Jgsz> loadAll() {
    // Worked example: take rows A (bmbh '01', fbmbh NULL) and B (bmbh '0101', fbmbh '01'). The
    // subquery yields {'01'}, so A is dropped because B points at it, and B stays if its sfjm or
    // sfxz is 1. The fbmbh NOT NULL test matters: if the subquery returned a NULL, NOT IN would be
    // NULL for every row, and nothing would come back.
    final String _sql = "SELECT * FROM jgsz WHERE bmbh NOT IN (SELECT fbmbh FROM jgsz WHERE fbmbh NOT NULL) AND (sfjm = 1 OR sfxz = 1)";
    // There are no placeholders, so the query takes zero bind arguments. Release in the finally
    // block returns the query object to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = this.__db.query(_statement);
    try {
      // Same one-time column lookup as in getAll. A column added to the table needs its index and
      // its setter call added in both methods.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfBmbh = _cursor.getColumnIndexOrThrow("bmbh");
      final int _cursorIndexOfFbmbh = _cursor.getColumnIndexOrThrow("fbmbh");
      final int _cursorIndexOfBmmc = _cursor.getColumnIndexOrThrow("bmmc");
      final int _cursorIndexOfPy = _cursor.getColumnIndexOrThrow("py");
      final int _cursorIndexOfDz = _cursor.getColumnIndexOrThrow("dz");
      final int _cursorIndexOfLxdh = _cursor.getColumnIndexOrThrow("lxdh");
      final int _cursorIndexOfLxr = _cursor.getColumnIndexOrThrow("lxr");
      final int _cursorIndexOfSfbmc = _cursor.getColumnIndexOrThrow("sfbmc");
      final int _cursorIndexOfSfcp = _cursor.getColumnIndexOrThrow("sfcp");
      final int _cursorIndexOfSfpszx = _cursor.getColumnIndexOrThrow("sfpszx");
      final int _cursorIndexOfSfjm = _cursor.getColumnIndexOrThrow("sfjm");
      final int _cursorIndexOfXgsj = _cursor.getColumnIndexOrThrow("xgsj");
      final int _cursorIndexOfKqdzgje = _cursor.getColumnIndexOrThrow("kqdzgje");
      final int _cursorIndexOfSfxz = _cursor.getColumnIndexOrThrow("sfxz");
      final int _cursorIndexOfBy1 = _cursor.getColumnIndexOrThrow("by1");
      final int _cursorIndexOfBy2 = _cursor.getColumnIndexOrThrow("by2");
      final int _cursorIndexOfBy3 = _cursor.getColumnIndexOrThrow("by3");
      final int _cursorIndexOfBy4 = _cursor.getColumnIndexOrThrow("by4");
      final int _cursorIndexOfBy5 = _cursor.getColumnIndexOrThrow("by5");
      final int _cursorIndexOfSfck = _cursor.getColumnIndexOrThrow("sfck");
      final int _cursorIndexOfBy6 = _cursor.getColumnIndexOrThrow("by6");
      final int _cursorIndexOfBy7 = _cursor.getColumnIndexOrThrow("by7");
      final int _cursorIndexOfBy8 = _cursor.getColumnIndexOrThrow("by8");
      final int _cursorIndexOfBy9 = _cursor.getColumnIndexOrThrow("by9");
      final int _cursorIndexOfBy10 = _cursor.getColumnIndexOrThrow("by10");
      final int _cursorIndexOfBy11 = _cursor.getColumnIndexOrThrow("by11");
      final int _cursorIndexOfBy12 = _cursor.getColumnIndexOrThrow("by12");
      final int _cursorIndexOfBy13 = _cursor.getColumnIndexOrThrow("by13");
      final int _cursorIndexOfBy14 = _cursor.getColumnIndexOrThrow("by14");
      final int _cursorIndexOfBy15 = _cursor.getColumnIndexOrThrow("by15");
      final int _cursorIndexOfWxzfid = _cursor.getColumnIndexOrThrow("wxzfid");
      final int _cursorIndexOfWxfdmc = _cursor.getColumnIndexOrThrow("wxfdmc");
      final int _cursorIndexOfZfbappid = _cursor.getColumnIndexOrThrow("zfbappid");
      final int _cursorIndexOfZffwqdz = _cursor.getColumnIndexOrThrow("zffwqdz");
      final int _cursorIndexOfWxgzh = _cursor.getColumnIndexOrThrow("wxgzh");
      final int _cursorIndexOfWxysid = _cursor.getColumnIndexOrThrow("wxysid");
      final int _cursorIndexOfWxfdbh = _cursor.getColumnIndexOrThrow("wxfdbh");
      final int _cursorIndexOfYhyfwqdz = _cursor.getColumnIndexOrThrow("yhyfwqdz");
      final int _cursorIndexOfBy16 = _cursor.getColumnIndexOrThrow("by16");
      final int _cursorIndexOfBy17 = _cursor.getColumnIndexOrThrow("by17");
      final int _cursorIndexOfBy18 = _cursor.getColumnIndexOrThrow("by18");
      final int _cursorIndexOfBy19 = _cursor.getColumnIndexOrThrow("by19");
      final int _cursorIndexOfBy20 = _cursor.getColumnIndexOrThrow("by20");
      // Presized from the cursor's row count, as in getAll.
      final List<Jgsz> _result = new ArrayList<Jgsz>(_cursor.getCount());
      // Each result row gets its own new Jgsz, so no object is shared between rows or between
      // calls.
      while (_cursor.moveToNext()) {
        final Jgsz _item;
        _item = new Jgsz();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpBmbh;
        _tmpBmbh = _cursor.getString(_cursorIndexOfBmbh);
        _item.setBmbh(_tmpBmbh);
        final String _tmpFbmbh;
        _tmpFbmbh = _cursor.getString(_cursorIndexOfFbmbh);
        _item.setFbmbh(_tmpFbmbh);
        final String _tmpBmmc;
        _tmpBmmc = _cursor.getString(_cursorIndexOfBmmc);
        _item.setBmmc(_tmpBmmc);
        final String _tmpPy;
        _tmpPy = _cursor.getString(_cursorIndexOfPy);
        _item.setPy(_tmpPy);
        final String _tmpDz;
        _tmpDz = _cursor.getString(_cursorIndexOfDz);
        _item.setDz(_tmpDz);
        final String _tmpLxdh;
        _tmpLxdh = _cursor.getString(_cursorIndexOfLxdh);
        _item.setLxdh(_tmpLxdh);
        final String _tmpLxr;
        _tmpLxr = _cursor.getString(_cursorIndexOfLxr);
        _item.setLxr(_tmpLxr);
        final String _tmpSfbmc;
        _tmpSfbmc = _cursor.getString(_cursorIndexOfSfbmc);
        _item.setSfbmc(_tmpSfbmc);
        final String _tmpSfcp;
        _tmpSfcp = _cursor.getString(_cursorIndexOfSfcp);
        _item.setSfcp(_tmpSfcp);
        final String _tmpSfpszx;
        _tmpSfpszx = _cursor.getString(_cursorIndexOfSfpszx);
        _item.setSfpszx(_tmpSfpszx);
        final String _tmpSfjm;
        _tmpSfjm = _cursor.getString(_cursorIndexOfSfjm);
        _item.setSfjm(_tmpSfjm);
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfXgsj);
        // Parses xgsj back from the text that the insert's formatter wrote.
        _item.setXgsj(DateConverters.parseIsoDateTime(_tmp));
        final float _tmpKqdzgje;
        _tmpKqdzgje = _cursor.getFloat(_cursorIndexOfKqdzgje);
        // kqdzgje is read with getFloat, matching getAll.
        _item.setKqdzgje(_tmpKqdzgje);
        final String _tmpSfxz;
        _tmpSfxz = _cursor.getString(_cursorIndexOfSfxz);
        _item.setSfxz(_tmpSfxz);
        final String _tmpBy1;
        _tmpBy1 = _cursor.getString(_cursorIndexOfBy1);
        _item.setBy1(_tmpBy1);
        final String _tmpBy2;
        _tmpBy2 = _cursor.getString(_cursorIndexOfBy2);
        _item.setBy2(_tmpBy2);
        final String _tmpBy3;
        _tmpBy3 = _cursor.getString(_cursorIndexOfBy3);
        _item.setBy3(_tmpBy3);
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfBy4);
        // by4 follows the same text-to-date path as xgsj.
        _item.setBy4(DateConverters.parseIsoDateTime(_tmp_1));
        final float _tmpBy5;
        _tmpBy5 = _cursor.getFloat(_cursorIndexOfBy5);
        _item.setBy5(_tmpBy5);
        final String _tmpSfck;
        _tmpSfck = _cursor.getString(_cursorIndexOfSfck);
        _item.setSfck(_tmpSfck);
        final String _tmpBy6;
        _tmpBy6 = _cursor.getString(_cursorIndexOfBy6);
        _item.setBy6(_tmpBy6);
        final String _tmpBy7;
        _tmpBy7 = _cursor.getString(_cursorIndexOfBy7);
        _item.setBy7(_tmpBy7);
        final String _tmpBy8;
        _tmpBy8 = _cursor.getString(_cursorIndexOfBy8);
        _item.setBy8(_tmpBy8);
        final String _tmpBy9;
        _tmpBy9 = _cursor.getString(_cursorIndexOfBy9);
        _item.setBy9(_tmpBy9);
        final String _tmpBy10;
        _tmpBy10 = _cursor.getString(_cursorIndexOfBy10);
        _item.setBy10(_tmpBy10);
        final String _tmpBy11;
        _tmpBy11 = _cursor.getString(_cursorIndexOfBy11);
        _item.setBy11(_tmpBy11);
        final String _tmpBy12;
        _tmpBy12 = _cursor.getString(_cursorIndexOfBy12);
        _item.setBy12(_tmpBy12);
        final String _tmpBy13;
        _tmpBy13 = _cursor.getString(_cursorIndexOfBy13);
        _item.setBy13(_tmpBy13);
        final String _tmpBy14;
        _tmpBy14 = _cursor.getString(_cursorIndexOfBy14);
        _item.setBy14(_tmpBy14);
        final String _tmpBy15;
        _tmpBy15 = _cursor.getString(_cursorIndexOfBy15);
        _item.setBy15(_tmpBy15);
        final String _tmpWxzfid;
        _tmpWxzfid = _cursor.getString(_cursorIndexOfWxzfid);
        _item.setWxzfid(_tmpWxzfid);
        final String _tmpWxfdmc;
        _tmpWxfdmc = _cursor.getString(_cursorIndexOfWxfdmc);
        _item.setWxfdmc(_tmpWxfdmc);
        final String _tmpZfbappid;
        _tmpZfbappid = _cursor.getString(_cursorIndexOfZfbappid);
        _item.setZfbappid(_tmpZfbappid);
        final String _tmpZffwqdz;
        _tmpZffwqdz = _cursor.getString(_cursorIndexOfZffwqdz);
        _item.setZffwqdz(_tmpZffwqdz);
        final String _tmpWxgzh;
        _tmpWxgzh = _cursor.getString(_cursorIndexOfWxgzh);
        _item.setWxgzh(_tmpWxgzh);
        final String _tmpWxysid;
        _tmpWxysid = _cursor.getString(_cursorIndexOfWxysid);
        _item.setWxysid(_tmpWxysid);
        final String _tmpWxfdbh;
        _tmpWxfdbh = _cursor.getString(_cursorIndexOfWxfdbh);
        _item.setWxfdbh(_tmpWxfdbh);
        final String _tmpYhyfwqdz;
        _tmpYhyfwqdz = _cursor.getString(_cursorIndexOfYhyfwqdz);
        _item.setYhyfwqdz(_tmpYhyfwqdz);
        final String _tmpBy16;
        _tmpBy16 = _cursor.getString(_cursorIndexOfBy16);
        _item.setBy16(_tmpBy16);
        final String _tmpBy17;
        _tmpBy17 = _cursor.getString(_cursorIndexOfBy17);
        _item.setBy17(_tmpBy17);
        final String _tmpBy18;
        _tmpBy18 = _cursor.getString(_cursorIndexOfBy18);
        _item.setBy18(_tmpBy18);
        final String _tmpBy19;
        _tmpBy19 = _cursor.getString(_cursorIndexOfBy19);
        _item.setBy19(_tmpBy19);
        final String _tmpBy20;
        _tmpBy20 = _cursor.getString(_cursorIndexOfBy20);
        _item.setBy20(_tmpBy20);
        // Collected in cursor order, which is not fixed without an ORDER BY.
        _result.add(_item);
      }
      // The list is empty when no row passes the filter.
      return _result;
    } finally {
      // The cursor is closed and the query released on every path, including a thrown column
      // lookup.
      _cursor.close();
      _statement.release();
    }
  }
}
