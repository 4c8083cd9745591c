/*
 * Persists Shrkdjbxx entities to the 23-column shrkdjbxx table of a Room database and reads them
 * back. The constructor builds statement adapters around one shared RoomDatabase. insert hands one
 * entity to the replace-insert adapter, delete hands an array to the id-only delete adapter, and
 * each wraps its call in a begin/success/end transaction on that database. queryByDlbh acquires a
 * pooled one-argument query, maps each cursor row column by column into a new Shrkdjbxx, and frees
 * the cursor and query in a finally block. The two date columns are stored as text through
 * DateConverters, so writing and reading depend on its format and parse methods matching.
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

import com.ixtavio.distribution.db.entity.Shrkdjbxx;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps Shrkdjbxx rows of the shrkdjbxx table. Writes go through the two adapter fields, while
 * queryByDlbh builds its query inline.
 */
public class ShrkdjbxxDaoImpl implements ShrkdjbxxDao {
    /**
     * Shared by all three DAO methods. insert and delete open and close their transactions on this
     * object, and queryByDlbh runs its cursor query through it, so every operation here sees the
     * same connection state.
     */
    public final RoomDatabase database;

    /**
     * Writes with INSERT OR REPLACE. On a uniqueness or primary-key conflict, SQLite removes the
     * existing conflicting row and stores the new one instead of failing, so insert also serves as
     * an overwrite.
     */
    public final EntityInsertionAdapter<Shrkdjbxx> insertOrReplaceAdapter;

    /**
     * Its statement matches rows on id alone, so only the id of each passed entity decides what is
     * removed.
     */
    public final EntityDeletionOrUpdateAdapter<Shrkdjbxx> deleteAdapter;

    /**
     * Every adapter is built against this same database object, which insert, queryByDlbh and
     * delete also use.
     */
    public ShrkdjbxxDaoImpl(RoomDatabase database) {
        this.database = database;

        // Built but not kept; no method of this DAO uses it.
        new EntityInsertionAdapter<Shrkdjbxx>(database) {
            @Override
            public String createQuery() {
                return "INSERT OR ABORT INTO `shrkdjbxx`(`id`,`rkdbh`,`sjcgzje`,`sjgjrq`,`ysdh`,`kfxh`,`kfyy`,`kcfs`,`clzt`,`gysbh`,`gysmc`,`jsr`,`sfzf`,`bmbh`,`rkbmbh`,`rkbmmc`,`djzjm`,`jbby1`,`jbby2`,`jbby3`,`jbby4`,`jbby5`,`dlbh`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Shrkdjbxx entity) {
                statement.bindLong(1, entity.getId());
                if (entity.getRkdbh() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getRkdbh());
                }
                statement.bindDouble(3, entity.getSjcgzje());
                final String _tmp = DateConverters.formatIsoDateTime(entity.getSjgjrq());
                if (_tmp == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, _tmp);
                }
                if (entity.getYsdh() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getYsdh());
                }
                if (entity.getKfxh() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getKfxh());
                }
                if (entity.getKfyy() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.getKfyy());
                }
                statement.bindDouble(8, entity.getKcfs());
                if (entity.getClzt() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, entity.getClzt());
                }
                if (entity.getGysbh() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, entity.getGysbh());
                }
                if (entity.getGysmc() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, entity.getGysmc());
                }
                if (entity.getJsr() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, entity.getJsr());
                }
                if (entity.getSfzf() == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, entity.getSfzf());
                }
                if (entity.getBmbh() == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, entity.getBmbh());
                }
                if (entity.getRkbmbh() == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindString(15, entity.getRkbmbh());
                }
                if (entity.getRkbmmc() == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindString(16, entity.getRkbmmc());
                }
                if (entity.getDjzjm() == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindString(17, entity.getDjzjm());
                }
                if (entity.getJbby1() == null) {
                    statement.bindNull(18);
                } else {
                    statement.bindString(18, entity.getJbby1());
                }
                if (entity.getJbby2() == null) {
                    statement.bindNull(19);
                } else {
                    statement.bindString(19, entity.getJbby2());
                }
                if (entity.getJbby3() == null) {
                    statement.bindNull(20);
                } else {
                    statement.bindString(20, entity.getJbby3());
                }
                statement.bindDouble(21, entity.getJbby4());
                final String _tmp_1 = DateConverters.formatIsoDateTime(entity.getJbby5());
                if (_tmp_1 == null) {
                    statement.bindNull(22);
                } else {
                    statement.bindString(22, _tmp_1);
                }
                if (entity.getDlbh() == null) {
                    statement.bindNull(23);
                } else {
                    statement.bindString(23, entity.getDlbh());
                }
            }
        };
        // Used by insert. Bind positions must follow the column list in createQuery(): 1 is id, 2
        // is rkdbh, and so on up to 23 for dlbh. Adding or moving a column means renumbering every
        // later bind.
        this.insertOrReplaceAdapter = new EntityInsertionAdapter<Shrkdjbxx>(database) {
            @Override
            public String createQuery() {
                // nullif(?, 0) turns a bound id of 0 into NULL and leaves any other id unchanged.
                // For example, id 0 is written as NULL and id 42 is written as 42. When id is an
                // integer primary key, a NULL lets SQLite pick the row id itself.
                return "INSERT OR REPLACE INTO `shrkdjbxx`(`id`,`rkdbh`,`sjcgzje`,`sjgjrq`,`ysdh`,`kfxh`,`kfyy`,`kcfs`,`clzt`,`gysbh`,`gysmc`,`jsr`,`sfzf`,`bmbh`,`rkbmbh`,`rkbmmc`,`djzjm`,`jbby1`,`jbby2`,`jbby3`,`jbby4`,`jbby5`,`dlbh`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Shrkdjbxx entity) {
                // The id goes through the nullif(?, 0) in the VALUES list, so the 0 bound here for
                // an unsaved entity reaches the table as NULL.
                statement.bindLong(1, entity.getId());
                // Every nullable String column uses this same two-way branch: a null field becomes
                // SQL NULL, and any other value is bound as text at that column's position.
                if (entity.getRkdbh() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getRkdbh());
                }
                // sjcgzje is written with bindDouble, but queryByDlbh reads it back with getFloat,
                // so only float precision survives the round trip.
                statement.bindDouble(3, entity.getSjcgzje());
                // Dates are stored as the text that formatIsoDateTime produces, and queryByDlbh
                // turns them back with parseIsoDateTime, so the two must stay symmetric. A null
                // result binds NULL.
                final String _tmp = DateConverters.formatIsoDateTime(entity.getSjgjrq());
                if (_tmp == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, _tmp);
                }
                if (entity.getYsdh() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getYsdh());
                }
                if (entity.getKfxh() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getKfxh());
                }
                if (entity.getKfyy() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.getKfyy());
                }
                // kcfs, like sjcgzje and jbby4, has no null branch. Its getter's value is passed
                // straight to bindDouble at position 8.
                statement.bindDouble(8, entity.getKcfs());
                if (entity.getClzt() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, entity.getClzt());
                }
                if (entity.getGysbh() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, entity.getGysbh());
                }
                if (entity.getGysmc() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, entity.getGysmc());
                }
                if (entity.getJsr() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, entity.getJsr());
                }
                if (entity.getSfzf() == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, entity.getSfzf());
                }
                if (entity.getBmbh() == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, entity.getBmbh());
                }
                if (entity.getRkbmbh() == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindString(15, entity.getRkbmbh());
                }
                if (entity.getRkbmmc() == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindString(16, entity.getRkbmmc());
                }
                if (entity.getDjzjm() == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindString(17, entity.getDjzjm());
                }
                if (entity.getJbby1() == null) {
                    statement.bindNull(18);
                } else {
                    statement.bindString(18, entity.getJbby1());
                }
                if (entity.getJbby2() == null) {
                    statement.bindNull(19);
                } else {
                    statement.bindString(19, entity.getJbby2());
                }
                if (entity.getJbby3() == null) {
                    statement.bindNull(20);
                } else {
                    statement.bindString(20, entity.getJbby3());
                }
                // Position 21 sits between the text column jbby3 and the date column jbby5.
                // Binding it out of order would shift the values into the wrong columns without
                // any error.
                statement.bindDouble(21, entity.getJbby4());
                // This is the second date column, and it goes through the same formatIsoDateTime
                // conversion as sjgjrq. queryByDlbh reverses it with parseIsoDateTime.
                final String _tmp_1 = DateConverters.formatIsoDateTime(entity.getJbby5());
                if (_tmp_1 == null) {
                    statement.bindNull(22);
                } else {
                    statement.bindString(22, _tmp_1);
                }
                // dlbh is the last of the 23 placeholders and the column queryByDlbh filters on.
                if (entity.getDlbh() == null) {
                    statement.bindNull(23);
                } else {
                    statement.bindString(23, entity.getDlbh());
                }
            }
        };
        // Built but not kept; no method of this DAO uses it.
        new EntityDeletionOrUpdateAdapter<Shrkdjbxx>(database) {
            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `shrkdjbxx` SET `id` = ?,`rkdbh` = ?,`sjcgzje` = ?,`sjgjrq` = ?,`ysdh` = ?,`kfxh` = ?,`kfyy` = ?,`kcfs` = ?,`clzt` = ?,`gysbh` = ?,`gysmc` = ?,`jsr` = ?,`sfzf` = ?,`bmbh` = ?,`rkbmbh` = ?,`rkbmmc` = ?,`djzjm` = ?,`jbby1` = ?,`jbby2` = ?,`jbby3` = ?,`jbby4` = ?,`jbby5` = ?,`dlbh` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Shrkdjbxx entity) {
                statement.bindLong(1, entity.getId());
                if (entity.getRkdbh() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getRkdbh());
                }
                statement.bindDouble(3, entity.getSjcgzje());
                final String _tmp = DateConverters.formatIsoDateTime(entity.getSjgjrq());
                if (_tmp == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, _tmp);
                }
                if (entity.getYsdh() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getYsdh());
                }
                if (entity.getKfxh() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getKfxh());
                }
                if (entity.getKfyy() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.getKfyy());
                }
                statement.bindDouble(8, entity.getKcfs());
                if (entity.getClzt() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, entity.getClzt());
                }
                if (entity.getGysbh() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, entity.getGysbh());
                }
                if (entity.getGysmc() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, entity.getGysmc());
                }
                if (entity.getJsr() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, entity.getJsr());
                }
                if (entity.getSfzf() == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, entity.getSfzf());
                }
                if (entity.getBmbh() == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, entity.getBmbh());
                }
                if (entity.getRkbmbh() == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindString(15, entity.getRkbmbh());
                }
                if (entity.getRkbmmc() == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindString(16, entity.getRkbmmc());
                }
                if (entity.getDjzjm() == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindString(17, entity.getDjzjm());
                }
                if (entity.getJbby1() == null) {
                    statement.bindNull(18);
                } else {
                    statement.bindString(18, entity.getJbby1());
                }
                if (entity.getJbby2() == null) {
                    statement.bindNull(19);
                } else {
                    statement.bindString(19, entity.getJbby2());
                }
                if (entity.getJbby3() == null) {
                    statement.bindNull(20);
                } else {
                    statement.bindString(20, entity.getJbby3());
                }
                statement.bindDouble(21, entity.getJbby4());
                final String _tmp_1 = DateConverters.formatIsoDateTime(entity.getJbby5());
                if (_tmp_1 == null) {
                    statement.bindNull(22);
                } else {
                    statement.bindString(22, _tmp_1);
                }
                if (entity.getDlbh() == null) {
                    statement.bindNull(23);
                } else {
                    statement.bindString(23, entity.getDlbh());
                }
                statement.bindLong(24, entity.getId());
            }
        };
        // Every entity passed to delete is bound and run through this one statement.
        this.deleteAdapter = new EntityDeletionOrUpdateAdapter<Shrkdjbxx>(database) {
            @Override
            public String createQuery() {
                // An id that matches no row deletes nothing and raises no error.
                return "DELETE FROM `shrkdjbxx` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Shrkdjbxx entity) {
                // The id is the only value read from the entity. All other fields of the passed
                // object are ignored, so a copy carrying only the right id deletes the stored row.
                statement.bindLong(1, entity.getId());
            }
        };
        // Built but not kept; no method of this DAO uses it.
        new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM shrkdjbxx";
            }
        };
    }

    /**
     * Runs the replace-insert between database.beginTransaction() and database.endTransaction().
     * The returned long is whatever the adapter's insertAndReturnId(entity) returns.
     */
    @Override
    public long insert(Shrkdjbxx entity) {
        // The transaction must be opened before the adapter runs, so that the write and the
        // success mark belong to the same transaction.
        this.database.beginTransaction();
        try {
            // The adapter binds all 23 columns from the entity and runs the INSERT OR REPLACE. For
            // an entity with id 42, a row with id 42 ends up in the table whether or not one was
            // there before.
            final long _result = this.insertOrReplaceAdapter.insertAndReturnId(entity);
            // This must stay after the adapter call and before the return. An exception from
            // insertAndReturnId(entity) skips it, while endTransaction() in finally still runs.
            this.database.setTransactionSuccessful();
            // The value is returned from inside try, but the finally block still calls
            // endTransaction before control reaches the caller.
            return _result;
        } finally {
            // On Android's SQLite, endTransaction commits only when setTransactionSuccessful was
            // reached. Otherwise the insert is rolled back.
            this.database.endTransaction();
        }
    }

    @Override
    public List<Shrkdjbxx> queryByDlbh(String code) {
        // SQL equality with NULL is never true, so a null code binds NULL and yields an empty
        // list, not the rows whose dlbh is NULL.
        final String _sql = "SELECT * FROM shrkdjbxx WHERE dlbh = ?";
        // The second argument is the number of bind arguments and must equal the count of ?
        // placeholders in _sql, here 1. The query object comes from Room's pool, which is why the
        // finally block releases it.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        // Bind indexes start at 1, matching the first placeholder.
        int _argIndex = 1;
        if (code == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, code);
        }
        // The query runs outside the beginTransaction()/setTransactionSuccessful()/endTransaction()
        // bracket that insert and delete use.
        final Cursor _cursor = this.database.query(_statement);
        try {
            // Each column index is looked up by name once, before the loop, so the order of
            // columns that SELECT * returns does not matter. If a named column is missing,
            // getColumnIndexOrThrow throws. That happens inside try, so the cursor is still
            // closed.
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfRkdbh = _cursor.getColumnIndexOrThrow("rkdbh");
            final int _cursorIndexOfSjcgzje = _cursor.getColumnIndexOrThrow("sjcgzje");
            final int _cursorIndexOfSjgjrq = _cursor.getColumnIndexOrThrow("sjgjrq");
            final int _cursorIndexOfYsdh = _cursor.getColumnIndexOrThrow("ysdh");
            final int _cursorIndexOfKfxh = _cursor.getColumnIndexOrThrow("kfxh");
            final int _cursorIndexOfKfyy = _cursor.getColumnIndexOrThrow("kfyy");
            final int _cursorIndexOfKcfs = _cursor.getColumnIndexOrThrow("kcfs");
            final int _cursorIndexOfClzt = _cursor.getColumnIndexOrThrow("clzt");
            final int _cursorIndexOfGysbh = _cursor.getColumnIndexOrThrow("gysbh");
            final int _cursorIndexOfGysmc = _cursor.getColumnIndexOrThrow("gysmc");
            final int _cursorIndexOfJsr = _cursor.getColumnIndexOrThrow("jsr");
            final int _cursorIndexOfSfzf = _cursor.getColumnIndexOrThrow("sfzf");
            final int _cursorIndexOfBmbh = _cursor.getColumnIndexOrThrow("bmbh");
            final int _cursorIndexOfRkbmbh = _cursor.getColumnIndexOrThrow("rkbmbh");
            final int _cursorIndexOfRkbmmc = _cursor.getColumnIndexOrThrow("rkbmmc");
            final int _cursorIndexOfDjzjm = _cursor.getColumnIndexOrThrow("djzjm");
            final int _cursorIndexOfJbby1 = _cursor.getColumnIndexOrThrow("jbby1");
            final int _cursorIndexOfJbby2 = _cursor.getColumnIndexOrThrow("jbby2");
            final int _cursorIndexOfJbby3 = _cursor.getColumnIndexOrThrow("jbby3");
            final int _cursorIndexOfJbby4 = _cursor.getColumnIndexOrThrow("jbby4");
            final int _cursorIndexOfJbby5 = _cursor.getColumnIndexOrThrow("jbby5");
            final int _cursorIndexOfDlbh = _cursor.getColumnIndexOrThrow("dlbh");
            // The row count sizes the list up front. With no matching rows, the loop body never
            // runs and an empty list, never null, is returned.
            final List<Shrkdjbxx> _result = new ArrayList<Shrkdjbxx>(_cursor.getCount());
            // The cursor starts before the first row, so the first moveToNext lands on row one.
            // The loop ends when moveToNext returns false after the last row.
            while (_cursor.moveToNext()) {
                final Shrkdjbxx _item;
                _item = new Shrkdjbxx();
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                // A new Shrkdjbxx is filled per row through its setters, so no object is shared
                // between list entries.
                _item.setId(_tmpId);
                final String _tmpRkdbh;
                _tmpRkdbh = _cursor.getString(_cursorIndexOfRkdbh);
                _item.setRkdbh(_tmpRkdbh);
                final float _tmpSjcgzje;
                _tmpSjcgzje = _cursor.getFloat(_cursorIndexOfSjcgzje);
                _item.setSjcgzje(_tmpSjcgzje);
                final String _tmp;
                _tmp = _cursor.getString(_cursorIndexOfSjgjrq);
                // Column 4's text goes through parseIsoDateTime, the counterpart of the
                // formatIsoDateTime call in the insert adapter's bind.
                _item.setSjgjrq(DateConverters.parseIsoDateTime(_tmp));
                final String _tmpYsdh;
                _tmpYsdh = _cursor.getString(_cursorIndexOfYsdh);
                _item.setYsdh(_tmpYsdh);
                final String _tmpKfxh;
                _tmpKfxh = _cursor.getString(_cursorIndexOfKfxh);
                _item.setKfxh(_tmpKfxh);
                final String _tmpKfyy;
                _tmpKfyy = _cursor.getString(_cursorIndexOfKfyy);
                _item.setKfyy(_tmpKfyy);
                final float _tmpKcfs;
                _tmpKcfs = _cursor.getFloat(_cursorIndexOfKcfs);
                // kcfs is written with bindDouble at position 8 and comes back here through
                // getFloat.
                _item.setKcfs(_tmpKcfs);
                final String _tmpClzt;
                _tmpClzt = _cursor.getString(_cursorIndexOfClzt);
                _item.setClzt(_tmpClzt);
                final String _tmpGysbh;
                _tmpGysbh = _cursor.getString(_cursorIndexOfGysbh);
                _item.setGysbh(_tmpGysbh);
                final String _tmpGysmc;
                _tmpGysmc = _cursor.getString(_cursorIndexOfGysmc);
                _item.setGysmc(_tmpGysmc);
                final String _tmpJsr;
                _tmpJsr = _cursor.getString(_cursorIndexOfJsr);
                _item.setJsr(_tmpJsr);
                final String _tmpSfzf;
                _tmpSfzf = _cursor.getString(_cursorIndexOfSfzf);
                _item.setSfzf(_tmpSfzf);
                final String _tmpBmbh;
                _tmpBmbh = _cursor.getString(_cursorIndexOfBmbh);
                _item.setBmbh(_tmpBmbh);
                final String _tmpRkbmbh;
                _tmpRkbmbh = _cursor.getString(_cursorIndexOfRkbmbh);
                _item.setRkbmbh(_tmpRkbmbh);
                final String _tmpRkbmmc;
                _tmpRkbmmc = _cursor.getString(_cursorIndexOfRkbmmc);
                _item.setRkbmmc(_tmpRkbmmc);
                final String _tmpDjzjm;
                _tmpDjzjm = _cursor.getString(_cursorIndexOfDjzjm);
                _item.setDjzjm(_tmpDjzjm);
                final String _tmpJbby1;
                _tmpJbby1 = _cursor.getString(_cursorIndexOfJbby1);
                _item.setJbby1(_tmpJbby1);
                final String _tmpJbby2;
                _tmpJbby2 = _cursor.getString(_cursorIndexOfJbby2);
                _item.setJbby2(_tmpJbby2);
                final String _tmpJbby3;
                _tmpJbby3 = _cursor.getString(_cursorIndexOfJbby3);
                _item.setJbby3(_tmpJbby3);
                final float _tmpJbby4;
                _tmpJbby4 = _cursor.getFloat(_cursorIndexOfJbby4);
                // jbby4 follows the same double-write, float-read path as sjcgzje and kcfs.
                _item.setJbby4(_tmpJbby4);
                final String _tmp_1;
                _tmp_1 = _cursor.getString(_cursorIndexOfJbby5);
                // jbby5 is parsed like sjgjrq, so both date columns depend on the same
                // DateConverters pair.
                _item.setJbby5(DateConverters.parseIsoDateTime(_tmp_1));
                final String _tmpDlbh;
                _tmpDlbh = _cursor.getString(_cursorIndexOfDlbh);
                _item.setDlbh(_tmpDlbh);
                // Rows are added in cursor order. The SQL has no ORDER BY, so that order is left
                // to SQLite.
                _result.add(_item);
            }
            // The list holds only mapped objects and no cursor reference, so it stays usable after
            // the finally block closes the cursor.
            return _result;
        } finally {
            // Runs even when mapping throws, so the cursor is closed and _statement.release() is
            // called on every path.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Deletes every passed entity inside one
     * beginTransaction()/setTransactionSuccessful()/endTransaction() bracket. If the adapter
     * throws, setTransactionSuccessful() is skipped and endTransaction() still runs.
     */
    @Override
    public void delete(Shrkdjbxx... shrkdjbxxes) {
        // All deletes of one call share this transaction. If the adapter throws on the second of
        // three entities, the first delete is rolled back too and none are removed.
        this.database.beginTransaction();
        try {
            // handleMultiple binds and runs the DELETE once per array element. An empty argument
            // list runs no statement, and the transaction commits with no change.
            this.deleteAdapter.handleMultiple(shrkdjbxxes);
            this.database.setTransactionSuccessful();
        } finally {
            // endTransaction commits only when setTransactionSuccessful was reached, and it frees
            // the transaction on every path.
            this.database.endTransaction();
        }
    }
}
