/*
 * Maps rows of the ycljbxx table to Ycljbxx entities and back through the Room runtime, and every
 * operation runs against the one RoomDatabase handed to the constructor. Writes go through
 * insertionAdapter, whose bind() copies 48 entity values into numbered placeholders, and through
 * the shared deleteAllStatement; insertAll and deleteAll each wrap their statement in a begin,
 * mark-successful, end transaction sequence on that database. Reads build a RoomSQLiteQuery,
 * resolve every column index by name, then copy each column into a fresh entity through its
 * setters. The DateTime fields by7 and xgsj are turned into text with DateConverters on the way in
 * and parsed back on the way out. Both queries close their cursor and release their query object
 * in finally blocks, whether mapping succeeds or throws.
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

import com.ixtavio.distribution.db.entity.Ycljbxx;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;

public class YcljbxxDaoImpl implements YcljbxxDao {
    /**
     * Supplies the INSERT text and the per-entity binding used by insertAll. Its bind() decides
     * which entity value lands at which placeholder, so it has to stay in step with the column
     * list in its createQuery().
     */
    public final EntityInsertionAdapter<Ycljbxx> insertionAdapter;

    /**
     * Holds the table-wide DELETE. deleteAll borrows a statement from it with acquire() and hands
     * it back with release(), so the pair must always be called together.
     */
    public final SharedSQLiteStatement deleteAllStatement;

    /**
     * Set once in the constructor and never replaced. The transactions in insertAll and deleteAll
     * and the queries in findByCode and findAll all go through this object.
     */
    public final RoomDatabase database;

    /**
     * Stores the database and creates the adapter and statement objects that later calls reuse.
     * The insert text and its binding rules live in the anonymous subclass assigned just below,
     * and the delete-all text lives in the last one.
     */
    public YcljbxxDaoImpl(RoomDatabase __db) {
        this.database = __db;
        // Built once and kept in a final field, so every insertAll call reuses the same adapter
        // instead of constructing one per call.
        this.insertionAdapter = new EntityInsertionAdapter<Ycljbxx>(__db) {
            // The column list and the placeholder list run in the same order, 48 entries each.
            // Every bind position in bind() below is tied to this order, so adding, removing or
            // reordering a column means renumbering every later bind.
            @Override
            public String createQuery() {
                // nullif(?, 0) yields NULL when the bound id is 0 and the id itself otherwise:
                // binding 0 writes NULL into id, while binding 42 writes 42. OR ABORT makes a
                // constraint violation stop the statement with an error rather than replacing or
                // skipping the existing row.
                return "INSERT OR ABORT INTO `ycljbxx`(`id`,`yclbh`,`yclmc`,`ckjg`,`py`,`tm`,`gg`,`cd`,`dw`,`sslb`,`bzts`,`sfsg`,`sfps`,`sfcbhs`,`sfmrgj`,`sfxj`,`sfjg`,`syzjldw`,`dwzhl`,`psjg`,`tgj`,`by1`,`by2`,`by3`,`by4`,`by5`,`by6`,`by7`,`by8`,`xgsj`,`lbmc`,`sptxm`,`by10`,`by11`,`by12`,`by13`,`by14`,`by15`,`yssj1`,`yssj2`,`yssj3`,`yssj4`,`yssj5`,`by16`,`by17`,`by18`,`by19`,`by20`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            // Room calls this for each entity before that entity's insert runs. Placeholder
            // positions start at 1, as SQLite numbers them. Three shapes recur below: nullable
            // String values become NULL or text, number values go through bindLong or bindDouble
            // with no null branch, and the two DateTime values are turned into text first.
            @Override
            public void bind(SupportSQLiteStatement stmt, Ycljbxx value) {
                // Position 1 feeds the nullif(?, 0) in the query, so an entity whose id is still 0
                // reaches the id column as NULL rather than as 0.
                stmt.bindLong(1, value.getId());
                // A null getter result binds SQL NULL at position 2, and any other result binds as
                // text. Every nullable String column below repeats this shape with its own
                // position number, so only the number changes when a column moves.
                if (value.getYclbh() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getYclbh());
                }
                if (value.getYclmc() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getYclmc());
                }
                // bindDouble takes a double, so this value is widened before it is stored, and
                // findByCode and findAll narrow it back with getFloat. A value such as 2.75
                // survives unchanged, while one needing more precision than a float holds comes
                // back rounded to the nearest float. The same holds for every bindDouble position
                // below.
                stmt.bindDouble(4, value.getCkjg());
                if (value.getPy() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getPy());
                }
                if (value.getTm() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getTm());
                }
                if (value.getGg() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getGg());
                }
                if (value.getCd() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getCd());
                }
                if (value.getDw() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getDw());
                }
                if (value.getSslb() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getSslb());
                }
                // bzts is bound as a 64-bit integer here, and both query methods read it back with
                // getInt into an int.
                stmt.bindLong(11, value.getBzts());
                if (value.getSfsg() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getSfsg());
                }
                if (value.getSfps() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.getSfps());
                }
                if (value.getSfcbhs() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.getSfcbhs());
                }
                if (value.getSfmrgj() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, value.getSfmrgj());
                }
                if (value.getSfxj() == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, value.getSfxj());
                }
                if (value.getSfjg() == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindString(17, value.getSfjg());
                }
                if (value.getSyzjldw() == null) {
                    stmt.bindNull(18);
                } else {
                    stmt.bindString(18, value.getSyzjldw());
                }
                // Positions 19 to 21 are three number columns in a row. As with ckjg there is no
                // null branch, so each of these columns always receives a concrete number.
                stmt.bindDouble(19, value.getDwzhl());
                stmt.bindDouble(20, value.getPsjg());
                stmt.bindDouble(21, value.getTgj());
                if (value.getBy1() == null) {
                    stmt.bindNull(22);
                } else {
                    stmt.bindString(22, value.getBy1());
                }
                if (value.getBy2() == null) {
                    stmt.bindNull(23);
                } else {
                    stmt.bindString(23, value.getBy2());
                }
                if (value.getBy3() == null) {
                    stmt.bindNull(24);
                } else {
                    stmt.bindString(24, value.getBy3());
                }
                if (value.getBy4() == null) {
                    stmt.bindNull(25);
                } else {
                    stmt.bindString(25, value.getBy4());
                }
                if (value.getBy5() == null) {
                    stmt.bindNull(26);
                } else {
                    stmt.bindString(26, value.getBy5());
                }
                if (value.getBy6() == null) {
                    stmt.bindNull(27);
                } else {
                    stmt.bindString(27, value.getBy6());
                }
                // by7 is a DateTime stored as text through DateConverters. Whenever the converter
                // yields null, the column is bound as NULL. The read side uses parseIsoDateTime,
                // so a value only survives a save-and-load if the two conversions agree.
                final String _tmp = DateConverters.formatIsoDateTime(value.getBy7());
                if (_tmp == null) {
                    stmt.bindNull(28);
                } else {
                    stmt.bindString(28, _tmp);
                }
                // by8 sits at position 29, between by7 at 28 and xgsj at 30. Adding a column
                // before either date column shifts this index along with every later one.
                stmt.bindDouble(29, value.getBy8());
                // xgsj takes the same path as by7, one date position further on: formatted to
                // text, bound as NULL when the converter returns null, and parsed back with
                // parseIsoDateTime in the queries.
                final String _tmp_1 = DateConverters.formatIsoDateTime(value.getXgsj());
                if (_tmp_1 == null) {
                    stmt.bindNull(30);
                } else {
                    stmt.bindString(30, _tmp_1);
                }
                // After xgsj the list continues with lbmc and sptxm and then goes straight to by10
                // at position 33; the positions follow the column list in createQuery(), not the
                // numbers in the column names.
                if (value.getLbmc() == null) {
                    stmt.bindNull(31);
                } else {
                    stmt.bindString(31, value.getLbmc());
                }
                if (value.getSptxm() == null) {
                    stmt.bindNull(32);
                } else {
                    stmt.bindString(32, value.getSptxm());
                }
                if (value.getBy10() == null) {
                    stmt.bindNull(33);
                } else {
                    stmt.bindString(33, value.getBy10());
                }
                if (value.getBy11() == null) {
                    stmt.bindNull(34);
                } else {
                    stmt.bindString(34, value.getBy11());
                }
                if (value.getBy12() == null) {
                    stmt.bindNull(35);
                } else {
                    stmt.bindString(35, value.getBy12());
                }
                if (value.getBy13() == null) {
                    stmt.bindNull(36);
                } else {
                    stmt.bindString(36, value.getBy13());
                }
                if (value.getBy14() == null) {
                    stmt.bindNull(37);
                } else {
                    stmt.bindString(37, value.getBy14());
                }
                // Positions 38 to 43 hold six number columns back to back, by15 and then yssj1 to
                // yssj5, each widened through bindDouble.
                stmt.bindDouble(38, value.getBy15());
                stmt.bindDouble(39, value.getYssj1());
                stmt.bindDouble(40, value.getYssj2());
                stmt.bindDouble(41, value.getYssj3());
                stmt.bindDouble(42, value.getYssj4());
                stmt.bindDouble(43, value.getYssj5());
                if (value.getBy16() == null) {
                    stmt.bindNull(44);
                } else {
                    stmt.bindString(44, value.getBy16());
                }
                if (value.getBy17() == null) {
                    stmt.bindNull(45);
                } else {
                    stmt.bindString(45, value.getBy17());
                }
                if (value.getBy18() == null) {
                    stmt.bindNull(46);
                } else {
                    stmt.bindString(46, value.getBy18());
                }
                // Positions 47 and 48 fill the last two placeholders of the INSERT. The count of
                // bound positions has to equal the 48 placeholders, so a new column needs both a
                // new placeholder and a new bind here.
                stmt.bindDouble(47, value.getBy19());
                stmt.bindDouble(48, value.getBy20());
            }
        };
        // The delete and update adapters are created but never stored.
        new EntityDeletionOrUpdateAdapter<Ycljbxx>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `ycljbxx` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Ycljbxx value) {
                stmt.bindLong(1, value.getId());
            }
        };
        new EntityDeletionOrUpdateAdapter<Ycljbxx>(__db) {
            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `ycljbxx` SET `id` = ?,`yclbh` = ?,`yclmc` = ?,`ckjg` = ?,`py` = ?,`tm` = ?,`gg` = ?,`cd` = ?,`dw` = ?,`sslb` = ?,`bzts` = ?,`sfsg` = ?,`sfps` = ?,`sfcbhs` = ?,`sfmrgj` = ?,`sfxj` = ?,`sfjg` = ?,`syzjldw` = ?,`dwzhl` = ?,`psjg` = ?,`tgj` = ?,`by1` = ?,`by2` = ?,`by3` = ?,`by4` = ?,`by5` = ?,`by6` = ?,`by7` = ?,`by8` = ?,`xgsj` = ?,`lbmc` = ?,`sptxm` = ?,`by10` = ?,`by11` = ?,`by12` = ?,`by13` = ?,`by14` = ?,`by15` = ?,`yssj1` = ?,`yssj2` = ?,`yssj3` = ?,`yssj4` = ?,`yssj5` = ?,`by16` = ?,`by17` = ?,`by18` = ?,`by19` = ?,`by20` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Ycljbxx value) {
                stmt.bindLong(1, value.getId());
                if (value.getYclbh() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getYclbh());
                }
                if (value.getYclmc() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getYclmc());
                }
                stmt.bindDouble(4, value.getCkjg());
                if (value.getPy() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getPy());
                }
                if (value.getTm() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getTm());
                }
                if (value.getGg() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getGg());
                }
                if (value.getCd() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getCd());
                }
                if (value.getDw() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getDw());
                }
                if (value.getSslb() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getSslb());
                }
                stmt.bindLong(11, value.getBzts());
                if (value.getSfsg() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getSfsg());
                }
                if (value.getSfps() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.getSfps());
                }
                if (value.getSfcbhs() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.getSfcbhs());
                }
                if (value.getSfmrgj() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, value.getSfmrgj());
                }
                if (value.getSfxj() == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, value.getSfxj());
                }
                if (value.getSfjg() == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindString(17, value.getSfjg());
                }
                if (value.getSyzjldw() == null) {
                    stmt.bindNull(18);
                } else {
                    stmt.bindString(18, value.getSyzjldw());
                }
                stmt.bindDouble(19, value.getDwzhl());
                stmt.bindDouble(20, value.getPsjg());
                stmt.bindDouble(21, value.getTgj());
                if (value.getBy1() == null) {
                    stmt.bindNull(22);
                } else {
                    stmt.bindString(22, value.getBy1());
                }
                if (value.getBy2() == null) {
                    stmt.bindNull(23);
                } else {
                    stmt.bindString(23, value.getBy2());
                }
                if (value.getBy3() == null) {
                    stmt.bindNull(24);
                } else {
                    stmt.bindString(24, value.getBy3());
                }
                if (value.getBy4() == null) {
                    stmt.bindNull(25);
                } else {
                    stmt.bindString(25, value.getBy4());
                }
                if (value.getBy5() == null) {
                    stmt.bindNull(26);
                } else {
                    stmt.bindString(26, value.getBy5());
                }
                if (value.getBy6() == null) {
                    stmt.bindNull(27);
                } else {
                    stmt.bindString(27, value.getBy6());
                }
                final String _tmp = DateConverters.formatIsoDateTime(value.getBy7());
                if (_tmp == null) {
                    stmt.bindNull(28);
                } else {
                    stmt.bindString(28, _tmp);
                }
                stmt.bindDouble(29, value.getBy8());
                final String _tmp_1 = DateConverters.formatIsoDateTime(value.getXgsj());
                if (_tmp_1 == null) {
                    stmt.bindNull(30);
                } else {
                    stmt.bindString(30, _tmp_1);
                }
                if (value.getLbmc() == null) {
                    stmt.bindNull(31);
                } else {
                    stmt.bindString(31, value.getLbmc());
                }
                if (value.getSptxm() == null) {
                    stmt.bindNull(32);
                } else {
                    stmt.bindString(32, value.getSptxm());
                }
                if (value.getBy10() == null) {
                    stmt.bindNull(33);
                } else {
                    stmt.bindString(33, value.getBy10());
                }
                if (value.getBy11() == null) {
                    stmt.bindNull(34);
                } else {
                    stmt.bindString(34, value.getBy11());
                }
                if (value.getBy12() == null) {
                    stmt.bindNull(35);
                } else {
                    stmt.bindString(35, value.getBy12());
                }
                if (value.getBy13() == null) {
                    stmt.bindNull(36);
                } else {
                    stmt.bindString(36, value.getBy13());
                }
                if (value.getBy14() == null) {
                    stmt.bindNull(37);
                } else {
                    stmt.bindString(37, value.getBy14());
                }
                stmt.bindDouble(38, value.getBy15());
                stmt.bindDouble(39, value.getYssj1());
                stmt.bindDouble(40, value.getYssj2());
                stmt.bindDouble(41, value.getYssj3());
                stmt.bindDouble(42, value.getYssj4());
                stmt.bindDouble(43, value.getYssj5());
                if (value.getBy16() == null) {
                    stmt.bindNull(44);
                } else {
                    stmt.bindString(44, value.getBy16());
                }
                if (value.getBy17() == null) {
                    stmt.bindNull(45);
                } else {
                    stmt.bindString(45, value.getBy17());
                }
                if (value.getBy18() == null) {
                    stmt.bindNull(46);
                } else {
                    stmt.bindString(46, value.getBy18());
                }
                stmt.bindDouble(47, value.getBy19());
                stmt.bindDouble(48, value.getBy20());
                stmt.bindLong(49, value.getId());
            }
        };
        // SQLite compares table names without regard to case, so Ycljbxx here and in findAll names
        // the same table as the lower-case ycljbxx in the insert. The statement has no
        // placeholders, so nothing is bound before it runs.
        this.deleteAllStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM Ycljbxx";
            }
        };
    }

    /**
     * Writes every entity in the list through the insert adapter. The database call before try, the
     * setTransactionSuccessful() call after the batch and the endTransaction() call in finally
     * bracket the whole batch. setTransactionSuccessful() is reached only when every insert
     * returned without throwing, while endTransaction() runs on every exit.
     */
    @Override
    public void insertAll(final List<Ycljbxx> list) {
        // Because the whole list runs inside one transaction, a failure on the fifth of ten
        // entities leaves none of the ten in the table: endTransaction() without the success mark
        // rolls back the four that had already been written.
        this.database.beginTransaction();
        try {
            // A conflict on any one entity throws out of this call. setTransactionSuccessful() is
            // then skipped, and the finally block still runs endTransaction().
            this.insertionAdapter.insert(list);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Returns the one row whose yclbh equals code, or null when none matches. A null code is bound
     * as SQL NULL, and yclbh = NULL is never true in SQL, so findByCode(null) returns null even
     * when rows with a NULL yclbh exist. LIMIT 1 without ORDER BY leaves it to SQLite which row
     * comes back when several share a code.
     */
    @Override
    public Ycljbxx findByCode(final String code) {
        final String sql = "SELECT * FROM ycljbxx WHERE yclbh = ? LIMIT 1";
        // The second argument is the number of placeholders in sql, here 1. acquire() pairs with
        // the release() in the finally block, which has to run on every path out of this method.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql,1);
        // Query arguments are numbered from 1, matching the single ? in sql.
        int _argIndex = 1;
        if (code == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, code);
        }
        // The query runs outside any transaction started here, and the cursor it returns must be
        // closed; the try block starts right after so that the finally block covers every later
        // step.
        final Cursor _cursor = this.database.query(_statement);
        try {
            // Each column index is resolved by name before any row is read. A missing column makes
            // getColumnIndexOrThrow throw before an entity is built, and the finally block still
            // closes the cursor and releases the statement. Only the names matter here, not the
            // order of columns in the table.
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfYclbh = _cursor.getColumnIndexOrThrow("yclbh");
            final int _cursorIndexOfYclmc = _cursor.getColumnIndexOrThrow("yclmc");
            final int _cursorIndexOfCkjg = _cursor.getColumnIndexOrThrow("ckjg");
            final int _cursorIndexOfPy = _cursor.getColumnIndexOrThrow("py");
            final int _cursorIndexOfTm = _cursor.getColumnIndexOrThrow("tm");
            final int _cursorIndexOfGg = _cursor.getColumnIndexOrThrow("gg");
            final int _cursorIndexOfCd = _cursor.getColumnIndexOrThrow("cd");
            final int _cursorIndexOfDw = _cursor.getColumnIndexOrThrow("dw");
            final int _cursorIndexOfSslb = _cursor.getColumnIndexOrThrow("sslb");
            final int _cursorIndexOfBzts = _cursor.getColumnIndexOrThrow("bzts");
            final int _cursorIndexOfSfsg = _cursor.getColumnIndexOrThrow("sfsg");
            final int _cursorIndexOfSfps = _cursor.getColumnIndexOrThrow("sfps");
            final int _cursorIndexOfSfcbhs = _cursor.getColumnIndexOrThrow("sfcbhs");
            final int _cursorIndexOfSfmrgj = _cursor.getColumnIndexOrThrow("sfmrgj");
            final int _cursorIndexOfSfxj = _cursor.getColumnIndexOrThrow("sfxj");
            final int _cursorIndexOfSfjg = _cursor.getColumnIndexOrThrow("sfjg");
            final int _cursorIndexOfSyzjldw = _cursor.getColumnIndexOrThrow("syzjldw");
            final int _cursorIndexOfDwzhl = _cursor.getColumnIndexOrThrow("dwzhl");
            final int _cursorIndexOfPsjg = _cursor.getColumnIndexOrThrow("psjg");
            final int _cursorIndexOfTgj = _cursor.getColumnIndexOrThrow("tgj");
            final int _cursorIndexOfBy1 = _cursor.getColumnIndexOrThrow("by1");
            final int _cursorIndexOfBy2 = _cursor.getColumnIndexOrThrow("by2");
            final int _cursorIndexOfBy3 = _cursor.getColumnIndexOrThrow("by3");
            final int _cursorIndexOfBy4 = _cursor.getColumnIndexOrThrow("by4");
            final int _cursorIndexOfBy5 = _cursor.getColumnIndexOrThrow("by5");
            final int _cursorIndexOfBy6 = _cursor.getColumnIndexOrThrow("by6");
            final int _cursorIndexOfBy7 = _cursor.getColumnIndexOrThrow("by7");
            final int _cursorIndexOfBy8 = _cursor.getColumnIndexOrThrow("by8");
            final int _cursorIndexOfXgsj = _cursor.getColumnIndexOrThrow("xgsj");
            final int _cursorIndexOfLbmc = _cursor.getColumnIndexOrThrow("lbmc");
            final int _cursorIndexOfSptxm = _cursor.getColumnIndexOrThrow("sptxm");
            final int _cursorIndexOfBy10 = _cursor.getColumnIndexOrThrow("by10");
            final int _cursorIndexOfBy11 = _cursor.getColumnIndexOrThrow("by11");
            final int _cursorIndexOfBy12 = _cursor.getColumnIndexOrThrow("by12");
            final int _cursorIndexOfBy13 = _cursor.getColumnIndexOrThrow("by13");
            final int _cursorIndexOfBy14 = _cursor.getColumnIndexOrThrow("by14");
            final int _cursorIndexOfBy15 = _cursor.getColumnIndexOrThrow("by15");
            final int _cursorIndexOfYssj1 = _cursor.getColumnIndexOrThrow("yssj1");
            final int _cursorIndexOfYssj2 = _cursor.getColumnIndexOrThrow("yssj2");
            final int _cursorIndexOfYssj3 = _cursor.getColumnIndexOrThrow("yssj3");
            final int _cursorIndexOfYssj4 = _cursor.getColumnIndexOrThrow("yssj4");
            final int _cursorIndexOfYssj5 = _cursor.getColumnIndexOrThrow("yssj5");
            final int _cursorIndexOfBy16 = _cursor.getColumnIndexOrThrow("by16");
            final int _cursorIndexOfBy17 = _cursor.getColumnIndexOrThrow("by17");
            final int _cursorIndexOfBy18 = _cursor.getColumnIndexOrThrow("by18");
            final int _cursorIndexOfBy19 = _cursor.getColumnIndexOrThrow("by19");
            final int _cursorIndexOfBy20 = _cursor.getColumnIndexOrThrow("by20");
            final Ycljbxx _result;
            // moveToFirst() returns false for an empty result, which is the only route to a null
            // return. When it returns true, only that first row is mapped, which together with
            // LIMIT 1 means at most one entity is ever built.
            if (_cursor.moveToFirst()) {
                _result = new Ycljbxx();
                final long _tmpId;
                // Each value is read by its own resolved index and passed straight to the matching
                // setter, so the order of these steps carries no meaning; id comes back as the
                // long the database holds.
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                _result.setId(_tmpId);
                final String _tmpYclbh;
                _tmpYclbh = _cursor.getString(_cursorIndexOfYclbh);
                _result.setYclbh(_tmpYclbh);
                final String _tmpYclmc;
                _tmpYclmc = _cursor.getString(_cursorIndexOfYclmc);
                _result.setYclmc(_tmpYclmc);
                final float _tmpCkjg;
                // Number columns are read with getFloat or getInt to match the setter types, and
                // text columns with getString, passed to the setters without conversion.
                _tmpCkjg = _cursor.getFloat(_cursorIndexOfCkjg);
                _result.setCkjg(_tmpCkjg);
                final String _tmpPy;
                _tmpPy = _cursor.getString(_cursorIndexOfPy);
                _result.setPy(_tmpPy);
                final String _tmpTm;
                _tmpTm = _cursor.getString(_cursorIndexOfTm);
                _result.setTm(_tmpTm);
                final String _tmpGg;
                _tmpGg = _cursor.getString(_cursorIndexOfGg);
                _result.setGg(_tmpGg);
                final String _tmpCd;
                _tmpCd = _cursor.getString(_cursorIndexOfCd);
                _result.setCd(_tmpCd);
                final String _tmpDw;
                _tmpDw = _cursor.getString(_cursorIndexOfDw);
                _result.setDw(_tmpDw);
                final String _tmpSslb;
                _tmpSslb = _cursor.getString(_cursorIndexOfSslb);
                _result.setSslb(_tmpSslb);
                final int _tmpBzts;
                // bzts is narrowed to an int here although it was written with bindLong.
                _tmpBzts = _cursor.getInt(_cursorIndexOfBzts);
                _result.setBzts(_tmpBzts);
                final String _tmpSfsg;
                _tmpSfsg = _cursor.getString(_cursorIndexOfSfsg);
                _result.setSfsg(_tmpSfsg);
                final String _tmpSfps;
                _tmpSfps = _cursor.getString(_cursorIndexOfSfps);
                _result.setSfps(_tmpSfps);
                final String _tmpSfcbhs;
                _tmpSfcbhs = _cursor.getString(_cursorIndexOfSfcbhs);
                _result.setSfcbhs(_tmpSfcbhs);
                final String _tmpSfmrgj;
                _tmpSfmrgj = _cursor.getString(_cursorIndexOfSfmrgj);
                _result.setSfmrgj(_tmpSfmrgj);
                final String _tmpSfxj;
                _tmpSfxj = _cursor.getString(_cursorIndexOfSfxj);
                _result.setSfxj(_tmpSfxj);
                final String _tmpSfjg;
                _tmpSfjg = _cursor.getString(_cursorIndexOfSfjg);
                _result.setSfjg(_tmpSfjg);
                final String _tmpSyzjldw;
                _tmpSyzjldw = _cursor.getString(_cursorIndexOfSyzjldw);
                _result.setSyzjldw(_tmpSyzjldw);
                final float _tmpDwzhl;
                _tmpDwzhl = _cursor.getFloat(_cursorIndexOfDwzhl);
                _result.setDwzhl(_tmpDwzhl);
                final float _tmpPsjg;
                _tmpPsjg = _cursor.getFloat(_cursorIndexOfPsjg);
                _result.setPsjg(_tmpPsjg);
                final float _tmpTgj;
                _tmpTgj = _cursor.getFloat(_cursorIndexOfTgj);
                _result.setTgj(_tmpTgj);
                final String _tmpBy1;
                _tmpBy1 = _cursor.getString(_cursorIndexOfBy1);
                _result.setBy1(_tmpBy1);
                final String _tmpBy2;
                _tmpBy2 = _cursor.getString(_cursorIndexOfBy2);
                _result.setBy2(_tmpBy2);
                final String _tmpBy3;
                _tmpBy3 = _cursor.getString(_cursorIndexOfBy3);
                _result.setBy3(_tmpBy3);
                final String _tmpBy4;
                _tmpBy4 = _cursor.getString(_cursorIndexOfBy4);
                _result.setBy4(_tmpBy4);
                final String _tmpBy5;
                _tmpBy5 = _cursor.getString(_cursorIndexOfBy5);
                _result.setBy5(_tmpBy5);
                final String _tmpBy6;
                _tmpBy6 = _cursor.getString(_cursorIndexOfBy6);
                _result.setBy6(_tmpBy6);
                // by7 and xgsj are the only columns that pass through a converter on the way out;
                // every other value goes from cursor to setter unchanged.
                final DateTime _tmpBy7;
                // The stored text for by7 is handed to parseIsoDateTime as is, NULL included. The
                // DateTime set on the entity is whatever that converter returns for it.
                final String _tmp;
                _tmp = _cursor.getString(_cursorIndexOfBy7);
                _tmpBy7 = DateConverters.parseIsoDateTime(_tmp);
                _result.setBy7(_tmpBy7);
                final float _tmpBy8;
                _tmpBy8 = _cursor.getFloat(_cursorIndexOfBy8);
                _result.setBy8(_tmpBy8);
                final DateTime _tmpXgsj;
                final String _tmp_1;
                _tmp_1 = _cursor.getString(_cursorIndexOfXgsj);
                _tmpXgsj = DateConverters.parseIsoDateTime(_tmp_1);
                _result.setXgsj(_tmpXgsj);
                final String _tmpLbmc;
                _tmpLbmc = _cursor.getString(_cursorIndexOfLbmc);
                _result.setLbmc(_tmpLbmc);
                final String _tmpSptxm;
                _tmpSptxm = _cursor.getString(_cursorIndexOfSptxm);
                _result.setSptxm(_tmpSptxm);
                final String _tmpBy10;
                _tmpBy10 = _cursor.getString(_cursorIndexOfBy10);
                _result.setBy10(_tmpBy10);
                final String _tmpBy11;
                _tmpBy11 = _cursor.getString(_cursorIndexOfBy11);
                _result.setBy11(_tmpBy11);
                final String _tmpBy12;
                _tmpBy12 = _cursor.getString(_cursorIndexOfBy12);
                _result.setBy12(_tmpBy12);
                final String _tmpBy13;
                _tmpBy13 = _cursor.getString(_cursorIndexOfBy13);
                _result.setBy13(_tmpBy13);
                final String _tmpBy14;
                _tmpBy14 = _cursor.getString(_cursorIndexOfBy14);
                _result.setBy14(_tmpBy14);
                final float _tmpBy15;
                _tmpBy15 = _cursor.getFloat(_cursorIndexOfBy15);
                _result.setBy15(_tmpBy15);
                final float _tmpYssj1;
                _tmpYssj1 = _cursor.getFloat(_cursorIndexOfYssj1);
                _result.setYssj1(_tmpYssj1);
                final float _tmpYssj2;
                _tmpYssj2 = _cursor.getFloat(_cursorIndexOfYssj2);
                _result.setYssj2(_tmpYssj2);
                final float _tmpYssj3;
                _tmpYssj3 = _cursor.getFloat(_cursorIndexOfYssj3);
                _result.setYssj3(_tmpYssj3);
                final float _tmpYssj4;
                _tmpYssj4 = _cursor.getFloat(_cursorIndexOfYssj4);
                _result.setYssj4(_tmpYssj4);
                final float _tmpYssj5;
                _tmpYssj5 = _cursor.getFloat(_cursorIndexOfYssj5);
                _result.setYssj5(_tmpYssj5);
                final String _tmpBy16;
                _tmpBy16 = _cursor.getString(_cursorIndexOfBy16);
                _result.setBy16(_tmpBy16);
                final String _tmpBy17;
                _tmpBy17 = _cursor.getString(_cursorIndexOfBy17);
                _result.setBy17(_tmpBy17);
                final String _tmpBy18;
                _tmpBy18 = _cursor.getString(_cursorIndexOfBy18);
                _result.setBy18(_tmpBy18);
                final float _tmpBy19;
                _tmpBy19 = _cursor.getFloat(_cursorIndexOfBy19);
                _result.setBy19(_tmpBy19);
                final float _tmpBy20;
                _tmpBy20 = _cursor.getFloat(_cursorIndexOfBy20);
                _result.setBy20(_tmpBy20);
            } else {
                // Reached only when the result had no rows; the column lookups above have still
                // run, so a schema mismatch throws even for a code that matches nothing.
                _result = null;
            }
            return _result;
        } finally {
            // Both steps run after a normal return, after a null result and after any exception
            // thrown while mapping.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns every row as a new list ordered by tm ascending, using the same column-by-column
     * mapping as findByCode. In SQLite's ascending order rows whose tm is NULL come first, and
     * rows with equal tm have no defined order among themselves. An empty table gives an empty
     * list, never null.
     */
    @Override
    public List<Ycljbxx> findAll() {
        final String sql = "SELECT * FROM Ycljbxx ORDER BY tm";
        // No placeholders, so the count is 0 and nothing is bound before the query runs.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql,0);
        final Cursor _cursor = this.database.query(_statement);
        try {
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfYclbh = _cursor.getColumnIndexOrThrow("yclbh");
            final int _cursorIndexOfYclmc = _cursor.getColumnIndexOrThrow("yclmc");
            final int _cursorIndexOfCkjg = _cursor.getColumnIndexOrThrow("ckjg");
            final int _cursorIndexOfPy = _cursor.getColumnIndexOrThrow("py");
            final int _cursorIndexOfTm = _cursor.getColumnIndexOrThrow("tm");
            final int _cursorIndexOfGg = _cursor.getColumnIndexOrThrow("gg");
            final int _cursorIndexOfCd = _cursor.getColumnIndexOrThrow("cd");
            final int _cursorIndexOfDw = _cursor.getColumnIndexOrThrow("dw");
            final int _cursorIndexOfSslb = _cursor.getColumnIndexOrThrow("sslb");
            final int _cursorIndexOfBzts = _cursor.getColumnIndexOrThrow("bzts");
            final int _cursorIndexOfSfsg = _cursor.getColumnIndexOrThrow("sfsg");
            final int _cursorIndexOfSfps = _cursor.getColumnIndexOrThrow("sfps");
            final int _cursorIndexOfSfcbhs = _cursor.getColumnIndexOrThrow("sfcbhs");
            final int _cursorIndexOfSfmrgj = _cursor.getColumnIndexOrThrow("sfmrgj");
            final int _cursorIndexOfSfxj = _cursor.getColumnIndexOrThrow("sfxj");
            final int _cursorIndexOfSfjg = _cursor.getColumnIndexOrThrow("sfjg");
            final int _cursorIndexOfSyzjldw = _cursor.getColumnIndexOrThrow("syzjldw");
            final int _cursorIndexOfDwzhl = _cursor.getColumnIndexOrThrow("dwzhl");
            final int _cursorIndexOfPsjg = _cursor.getColumnIndexOrThrow("psjg");
            final int _cursorIndexOfTgj = _cursor.getColumnIndexOrThrow("tgj");
            final int _cursorIndexOfBy1 = _cursor.getColumnIndexOrThrow("by1");
            final int _cursorIndexOfBy2 = _cursor.getColumnIndexOrThrow("by2");
            final int _cursorIndexOfBy3 = _cursor.getColumnIndexOrThrow("by3");
            final int _cursorIndexOfBy4 = _cursor.getColumnIndexOrThrow("by4");
            final int _cursorIndexOfBy5 = _cursor.getColumnIndexOrThrow("by5");
            final int _cursorIndexOfBy6 = _cursor.getColumnIndexOrThrow("by6");
            final int _cursorIndexOfBy7 = _cursor.getColumnIndexOrThrow("by7");
            final int _cursorIndexOfBy8 = _cursor.getColumnIndexOrThrow("by8");
            final int _cursorIndexOfXgsj = _cursor.getColumnIndexOrThrow("xgsj");
            final int _cursorIndexOfLbmc = _cursor.getColumnIndexOrThrow("lbmc");
            final int _cursorIndexOfSptxm = _cursor.getColumnIndexOrThrow("sptxm");
            final int _cursorIndexOfBy10 = _cursor.getColumnIndexOrThrow("by10");
            final int _cursorIndexOfBy11 = _cursor.getColumnIndexOrThrow("by11");
            final int _cursorIndexOfBy12 = _cursor.getColumnIndexOrThrow("by12");
            final int _cursorIndexOfBy13 = _cursor.getColumnIndexOrThrow("by13");
            final int _cursorIndexOfBy14 = _cursor.getColumnIndexOrThrow("by14");
            final int _cursorIndexOfBy15 = _cursor.getColumnIndexOrThrow("by15");
            final int _cursorIndexOfYssj1 = _cursor.getColumnIndexOrThrow("yssj1");
            final int _cursorIndexOfYssj2 = _cursor.getColumnIndexOrThrow("yssj2");
            final int _cursorIndexOfYssj3 = _cursor.getColumnIndexOrThrow("yssj3");
            final int _cursorIndexOfYssj4 = _cursor.getColumnIndexOrThrow("yssj4");
            final int _cursorIndexOfYssj5 = _cursor.getColumnIndexOrThrow("yssj5");
            final int _cursorIndexOfBy16 = _cursor.getColumnIndexOrThrow("by16");
            final int _cursorIndexOfBy17 = _cursor.getColumnIndexOrThrow("by17");
            final int _cursorIndexOfBy18 = _cursor.getColumnIndexOrThrow("by18");
            final int _cursorIndexOfBy19 = _cursor.getColumnIndexOrThrow("by19");
            final int _cursorIndexOfBy20 = _cursor.getColumnIndexOrThrow("by20");
            // The list is sized from getCount() so that it need not grow while filling: with 250
            // rows it starts with room for 250.
            final List<Ycljbxx> _result = new ArrayList<Ycljbxx>(_cursor.getCount());
            // The cursor starts before the first row, and moveToNext() advances one row per pass,
            // so the body runs once per row and not at all for an empty result.
            while(_cursor.moveToNext()) {
                final Ycljbxx _item;
                // Each pass builds a separate entity. This mapping duplicates the one in
                // findByCode, so adding or renaming a column means editing both methods as well as
                // bind() and the column list in the insert.
                _item = new Ycljbxx();
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                _item.setId(_tmpId);
                final String _tmpYclbh;
                _tmpYclbh = _cursor.getString(_cursorIndexOfYclbh);
                _item.setYclbh(_tmpYclbh);
                final String _tmpYclmc;
                _tmpYclmc = _cursor.getString(_cursorIndexOfYclmc);
                _item.setYclmc(_tmpYclmc);
                final float _tmpCkjg;
                _tmpCkjg = _cursor.getFloat(_cursorIndexOfCkjg);
                _item.setCkjg(_tmpCkjg);
                final String _tmpPy;
                _tmpPy = _cursor.getString(_cursorIndexOfPy);
                _item.setPy(_tmpPy);
                final String _tmpTm;
                _tmpTm = _cursor.getString(_cursorIndexOfTm);
                _item.setTm(_tmpTm);
                final String _tmpGg;
                _tmpGg = _cursor.getString(_cursorIndexOfGg);
                _item.setGg(_tmpGg);
                final String _tmpCd;
                _tmpCd = _cursor.getString(_cursorIndexOfCd);
                _item.setCd(_tmpCd);
                final String _tmpDw;
                _tmpDw = _cursor.getString(_cursorIndexOfDw);
                _item.setDw(_tmpDw);
                final String _tmpSslb;
                _tmpSslb = _cursor.getString(_cursorIndexOfSslb);
                _item.setSslb(_tmpSslb);
                final int _tmpBzts;
                _tmpBzts = _cursor.getInt(_cursorIndexOfBzts);
                _item.setBzts(_tmpBzts);
                final String _tmpSfsg;
                _tmpSfsg = _cursor.getString(_cursorIndexOfSfsg);
                _item.setSfsg(_tmpSfsg);
                final String _tmpSfps;
                _tmpSfps = _cursor.getString(_cursorIndexOfSfps);
                _item.setSfps(_tmpSfps);
                final String _tmpSfcbhs;
                _tmpSfcbhs = _cursor.getString(_cursorIndexOfSfcbhs);
                _item.setSfcbhs(_tmpSfcbhs);
                final String _tmpSfmrgj;
                _tmpSfmrgj = _cursor.getString(_cursorIndexOfSfmrgj);
                _item.setSfmrgj(_tmpSfmrgj);
                final String _tmpSfxj;
                _tmpSfxj = _cursor.getString(_cursorIndexOfSfxj);
                _item.setSfxj(_tmpSfxj);
                final String _tmpSfjg;
                _tmpSfjg = _cursor.getString(_cursorIndexOfSfjg);
                _item.setSfjg(_tmpSfjg);
                final String _tmpSyzjldw;
                _tmpSyzjldw = _cursor.getString(_cursorIndexOfSyzjldw);
                _item.setSyzjldw(_tmpSyzjldw);
                final float _tmpDwzhl;
                _tmpDwzhl = _cursor.getFloat(_cursorIndexOfDwzhl);
                _item.setDwzhl(_tmpDwzhl);
                final float _tmpPsjg;
                _tmpPsjg = _cursor.getFloat(_cursorIndexOfPsjg);
                _item.setPsjg(_tmpPsjg);
                final float _tmpTgj;
                _tmpTgj = _cursor.getFloat(_cursorIndexOfTgj);
                _item.setTgj(_tmpTgj);
                final String _tmpBy1;
                _tmpBy1 = _cursor.getString(_cursorIndexOfBy1);
                _item.setBy1(_tmpBy1);
                final String _tmpBy2;
                _tmpBy2 = _cursor.getString(_cursorIndexOfBy2);
                _item.setBy2(_tmpBy2);
                final String _tmpBy3;
                _tmpBy3 = _cursor.getString(_cursorIndexOfBy3);
                _item.setBy3(_tmpBy3);
                final String _tmpBy4;
                _tmpBy4 = _cursor.getString(_cursorIndexOfBy4);
                _item.setBy4(_tmpBy4);
                final String _tmpBy5;
                _tmpBy5 = _cursor.getString(_cursorIndexOfBy5);
                _item.setBy5(_tmpBy5);
                final String _tmpBy6;
                _tmpBy6 = _cursor.getString(_cursorIndexOfBy6);
                _item.setBy6(_tmpBy6);
                final DateTime _tmpBy7;
                final String _tmp;
                _tmp = _cursor.getString(_cursorIndexOfBy7);
                _tmpBy7 = DateConverters.parseIsoDateTime(_tmp);
                _item.setBy7(_tmpBy7);
                final float _tmpBy8;
                _tmpBy8 = _cursor.getFloat(_cursorIndexOfBy8);
                _item.setBy8(_tmpBy8);
                final DateTime _tmpXgsj;
                final String _tmp_1;
                _tmp_1 = _cursor.getString(_cursorIndexOfXgsj);
                _tmpXgsj = DateConverters.parseIsoDateTime(_tmp_1);
                _item.setXgsj(_tmpXgsj);
                final String _tmpLbmc;
                _tmpLbmc = _cursor.getString(_cursorIndexOfLbmc);
                _item.setLbmc(_tmpLbmc);
                final String _tmpSptxm;
                _tmpSptxm = _cursor.getString(_cursorIndexOfSptxm);
                _item.setSptxm(_tmpSptxm);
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
                final float _tmpBy15;
                _tmpBy15 = _cursor.getFloat(_cursorIndexOfBy15);
                _item.setBy15(_tmpBy15);
                final float _tmpYssj1;
                _tmpYssj1 = _cursor.getFloat(_cursorIndexOfYssj1);
                _item.setYssj1(_tmpYssj1);
                final float _tmpYssj2;
                _tmpYssj2 = _cursor.getFloat(_cursorIndexOfYssj2);
                _item.setYssj2(_tmpYssj2);
                final float _tmpYssj3;
                _tmpYssj3 = _cursor.getFloat(_cursorIndexOfYssj3);
                _item.setYssj3(_tmpYssj3);
                final float _tmpYssj4;
                _tmpYssj4 = _cursor.getFloat(_cursorIndexOfYssj4);
                _item.setYssj4(_tmpYssj4);
                final float _tmpYssj5;
                _tmpYssj5 = _cursor.getFloat(_cursorIndexOfYssj5);
                _item.setYssj5(_tmpYssj5);
                final String _tmpBy16;
                _tmpBy16 = _cursor.getString(_cursorIndexOfBy16);
                _item.setBy16(_tmpBy16);
                final String _tmpBy17;
                _tmpBy17 = _cursor.getString(_cursorIndexOfBy17);
                _item.setBy17(_tmpBy17);
                final String _tmpBy18;
                _tmpBy18 = _cursor.getString(_cursorIndexOfBy18);
                _item.setBy18(_tmpBy18);
                final float _tmpBy19;
                _tmpBy19 = _cursor.getFloat(_cursorIndexOfBy19);
                _item.setBy19(_tmpBy19);
                final float _tmpBy20;
                _tmpBy20 = _cursor.getFloat(_cursorIndexOfBy20);
                _item.setBy20(_tmpBy20);
                // Items are appended in cursor order, which keeps the ORDER BY tm ordering in the
                // returned list.
                _result.add(_item);
            }
            return _result;
        } finally {
            // As in findByCode, the cursor is closed and the statement released however the loop
            // ends.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Removes every row of the table in one transaction. The row count returned by
     * executeUpdateDelete() is discarded, so the caller learns nothing about how many rows went,
     * and an empty table simply yields a delete of zero rows.
     */
    @Override
    public void deleteAll() {
        // The statement is obtained before the bracketing database calls. It is handed back in the
        // finally block after endTransaction(), so it returns even when executeUpdateDelete throws.
        final SupportSQLiteStatement _stmt = this.deleteAllStatement.acquire();
        this.database.beginTransaction();
        try {
            // With no WHERE clause, every row goes, so a following insertAll starts from an empty
            // table.
            _stmt.executeUpdateDelete();
            // Reached only when the delete did not throw. Otherwise the finally block runs
            // endTransaction() without this call.
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.deleteAllStatement.release(_stmt);
        }
    }
}
