/*
 * Maps Spxsdmxxx objects to and from rows of the spxsdmxxx table through a RoomDatabase. insertAll
 * writes a list with one prepared INSERT OR REPLACE statement, deleteById clears every row that
 * belongs to one spxsdjbxx_id, and findByParentId reads those same rows back into new objects.
 * Both write methods wrap their statement in a database transaction. The column order in the
 * insert query, its bind positions and the cursor reads must stay in step. The by4 field is the
 * only one passed through DateConverters, as an ISO date-time string, in both directions.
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

import com.ixtavio.distribution.db.entity.Spxsdmxxx;

import java.util.ArrayList;
import java.util.List;

public class SpxsdmxxxDaoImpl implements SpxsdmxxxDao {
    /**
     * Shared by all three methods; every statement and query below runs against this database.
     */
    public final RoomDatabase db;
    /**
     * Prepared once here and reused by insertAll; its bind() fills the 27 placeholders in the same
     * order as the column list in createQuery().
     */
    public final EntityInsertionAdapter insertionAdapter;
    /**
     * Holds one reusable DELETE statement keyed on spxsdjbxx_id; deleteById must acquire() it
     * before use and release() it afterwards so later calls can take it again.
     */
    public final SharedSQLiteStatement deletionAdapter;

    public SpxsdmxxxDaoImpl(RoomDatabase db) {
        this.db = db;
        this.insertionAdapter = new EntityInsertionAdapter<Spxsdmxxx>(db) {
            @Override
            public String createQuery() {
                // nullif(?, 0) turns an id of 0 into NULL, so an object with id 0 is inserted with
                // a NULL id while an id such as 42 is written as 42. OR REPLACE overwrites a row
                // that clashes with an existing key instead of failing the insert.
                return "INSERT OR REPLACE INTO `spxsdmxxx`(`id`,`xh`,`xsdh`,`yclbh`,`yclmc`,`sslb`,`gg`,`dw`,`ckjg`,`dj`,`xbzsl`,`syzjldw`,`dwzhl`,`dbzsl`,`sl`,`xj`,`py`,`tm`,`sfzs`,`zsyy`,`sfzdcbj`,`zdkdj`,`by1`,`by2`,`by3`,`by4`,`spxsdjbxx_id`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            // Called once per item by insert(); positions 1 to 27 match the column list above, so
            // adding or moving a column means changing the query, this method and findByParentId
            // together.
            @Override
            public void bind(SupportSQLiteStatement statement, Spxsdmxxx value) {
                statement.bindLong(1, value.getId());
                // Nullable String fields all use this pattern: a null getter result is bound with
                // bindNull and any other value with bindString.
                if (value.getXh() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getXh());
                }
                if (value.getXsdh() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getXsdh());
                }
                if (value.getYclbh() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.getYclbh());
                }
                if (value.getYclmc() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, value.getYclmc());
                }
                if (value.getSslb() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, value.getSslb());
                }
                if (value.getGg() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, value.getGg());
                }
                if (value.getDw() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, value.getDw());
                }
                // Numeric fields go in with bindDouble, but findByParentId reads them back with
                // getFloat, so a value with more digits than a float can hold comes back rounded
                // to float precision.
                statement.bindDouble(9, value.getCkjg());
                statement.bindDouble(10, value.getDj());
                statement.bindDouble(11, value.getXbzsl());
                if (value.getSyzjldw() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, value.getSyzjldw());
                }
                statement.bindDouble(13, value.getDwzhl());
                statement.bindDouble(14, value.getDbzsl());
                statement.bindDouble(15, value.getSl());
                statement.bindDouble(16, value.getXj());
                if (value.getPy() == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindString(17, value.getPy());
                }
                if (value.getTm() == null) {
                    statement.bindNull(18);
                } else {
                    statement.bindString(18, value.getTm());
                }
                if (value.getSfzs() == null) {
                    statement.bindNull(19);
                } else {
                    statement.bindString(19, value.getSfzs());
                }
                if (value.getZsyy() == null) {
                    statement.bindNull(20);
                } else {
                    statement.bindString(20, value.getZsyy());
                }
                if (value.getSfzdcbj() == null) {
                    statement.bindNull(21);
                } else {
                    statement.bindString(21, value.getSfzdcbj());
                }
                statement.bindDouble(22, value.getZdkdj());
                if (value.getBy1() == null) {
                    statement.bindNull(23);
                } else {
                    statement.bindString(23, value.getBy1());
                }
                if (value.getBy2() == null) {
                    statement.bindNull(24);
                } else {
                    statement.bindString(24, value.getBy2());
                }
                if (value.getBy3() == null) {
                    statement.bindNull(25);
                } else {
                    statement.bindString(25, value.getBy3());
                }
                // by4 is turned into an ISO date-time string first; when the converter returns
                // null the column gets NULL, and findByParentId parses the text back with
                // parseIsoDateTime.
                final String _tmp = DateConverters.formatIsoDateTime(value.getBy4());
                if (_tmp == null) {
                    statement.bindNull(26);
                } else {
                    statement.bindString(26, _tmp);
                }
                // The parent key in position 27 is the column that deleteById and findByParentId
                // both filter on.
                statement.bindLong(27, value.getSpxsdjbxxId());
            }
        };
        // Delete-by-id adapter; created but never kept
        new EntityDeletionOrUpdateAdapter<Spxsdmxxx>(db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `spxsdmxxx` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Spxsdmxxx value) {
                statement.bindLong(1, value.getId());
            }
        };
        this.deletionAdapter = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                // Removes all rows of one parent, whatever their own id; a parent with no rows
                // simply deletes nothing.
                return "DELETE FROM spxsdmxxx WHERE spxsdjbxx_id = ?";
            }
        };
    }

    @Override
    public void insertAll(final List<Spxsdmxxx> items) {
        // endTransaction() sits in finally, so it runs whether or not the insert throws.
        // setTransactionSuccessful() is only reached after every item has gone through without an
        // exception.
        this.db.beginTransaction();
        try {
            // insert() binds and executes the prepared statement once per list item; an empty list
            // executes nothing and the transaction still commits.
            this.insertionAdapter.insert(items);
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }
    }

    /**
     * parentId is matched against spxsdjbxx_id, so one call removes every row of that parent; for
     * parentId 7 with three rows, all three go.
     */
    @Override
    public void deleteById(final long parentId) {
        // The statement is taken before the try, so a failure here skips both endTransaction() and
        // the hand-back below.
        final SupportSQLiteStatement _stmt = this.deletionAdapter.acquire();
        this.db.beginTransaction();
        try {
            _stmt.bindLong(1, parentId);
            // The count of deleted rows returned here is not used; zero matching rows is not
            // treated as an error.
            _stmt.executeUpdateDelete();
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
            // Runs after endTransaction() on both the success and the failure path. This gives the
            // statement back to deletionAdapter.
            this.deletionAdapter.release(_stmt);
        }
    }

    /**
     * Returns a new list that is empty, not null, when no row matches; row order is whatever
     * SQLite yields, since the query has no ORDER BY.
     */
    @Override
    public List<Spxsdmxxx> findByParentId(final long parentId) {
        final String _sql = "SELECT * FROM spxsdmxxx WHERE spxsdjbxx_id = ?";
        // Takes a pooled query object sized for one argument; it is released in the finally block
        // so the pool can reuse it.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, parentId);
        final Cursor _cursor = this.db.query(_statement);
        try {
            // Column positions are looked up once before the loop; getColumnIndexOrThrow throws
            // IllegalArgumentException for a missing column before any row is read.
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfXh = _cursor.getColumnIndexOrThrow("xh");
            final int _cursorIndexOfXsdh = _cursor.getColumnIndexOrThrow("xsdh");
            final int _cursorIndexOfYclbh = _cursor.getColumnIndexOrThrow("yclbh");
            final int _cursorIndexOfYclmc = _cursor.getColumnIndexOrThrow("yclmc");
            final int _cursorIndexOfSslb = _cursor.getColumnIndexOrThrow("sslb");
            final int _cursorIndexOfGg = _cursor.getColumnIndexOrThrow("gg");
            final int _cursorIndexOfDw = _cursor.getColumnIndexOrThrow("dw");
            final int _cursorIndexOfCkjg = _cursor.getColumnIndexOrThrow("ckjg");
            final int _cursorIndexOfDj = _cursor.getColumnIndexOrThrow("dj");
            final int _cursorIndexOfXbzsl = _cursor.getColumnIndexOrThrow("xbzsl");
            final int _cursorIndexOfSyzjldw = _cursor.getColumnIndexOrThrow("syzjldw");
            final int _cursorIndexOfDwzhl = _cursor.getColumnIndexOrThrow("dwzhl");
            final int _cursorIndexOfDbzsl = _cursor.getColumnIndexOrThrow("dbzsl");
            final int _cursorIndexOfSl = _cursor.getColumnIndexOrThrow("sl");
            final int _cursorIndexOfXj = _cursor.getColumnIndexOrThrow("xj");
            final int _cursorIndexOfPy = _cursor.getColumnIndexOrThrow("py");
            final int _cursorIndexOfTm = _cursor.getColumnIndexOrThrow("tm");
            final int _cursorIndexOfSfzs = _cursor.getColumnIndexOrThrow("sfzs");
            final int _cursorIndexOfZsyy = _cursor.getColumnIndexOrThrow("zsyy");
            final int _cursorIndexOfSfzdcbj = _cursor.getColumnIndexOrThrow("sfzdcbj");
            final int _cursorIndexOfZdkdj = _cursor.getColumnIndexOrThrow("zdkdj");
            final int _cursorIndexOfBy1 = _cursor.getColumnIndexOrThrow("by1");
            final int _cursorIndexOfBy2 = _cursor.getColumnIndexOrThrow("by2");
            final int _cursorIndexOfBy3 = _cursor.getColumnIndexOrThrow("by3");
            final int _cursorIndexOfBy4 = _cursor.getColumnIndexOrThrow("by4");
            final int _cursorIndexOfSpxsdjbxxId = _cursor.getColumnIndexOrThrow("spxsdjbxx_id");
            // getCount() presizes the list to the number of matching rows.
            final List<Spxsdmxxx> _result = new ArrayList<Spxsdmxxx>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final Spxsdmxxx _item;
                _item = new Spxsdmxxx();
                _item.setId(_cursor.getLong(_cursorIndexOfId));
                // getString yields null for a NULL cell, so String fields stored as NULL by bind()
                // come back as null.
                _item.setXh(_cursor.getString(_cursorIndexOfXh));
                _item.setXsdh(_cursor.getString(_cursorIndexOfXsdh));
                _item.setYclbh(_cursor.getString(_cursorIndexOfYclbh));
                _item.setYclmc(_cursor.getString(_cursorIndexOfYclmc));
                _item.setSslb(_cursor.getString(_cursorIndexOfSslb));
                _item.setGg(_cursor.getString(_cursorIndexOfGg));
                _item.setDw(_cursor.getString(_cursorIndexOfDw));
                // getFloat gives 0 for a NULL cell, so numeric fields never come back as null.
                _item.setCkjg(_cursor.getFloat(_cursorIndexOfCkjg));
                _item.setDj(_cursor.getFloat(_cursorIndexOfDj));
                _item.setXbzsl(_cursor.getFloat(_cursorIndexOfXbzsl));
                _item.setSyzjldw(_cursor.getString(_cursorIndexOfSyzjldw));
                _item.setDwzhl(_cursor.getFloat(_cursorIndexOfDwzhl));
                _item.setDbzsl(_cursor.getFloat(_cursorIndexOfDbzsl));
                _item.setSl(_cursor.getFloat(_cursorIndexOfSl));
                _item.setXj(_cursor.getFloat(_cursorIndexOfXj));
                _item.setPy(_cursor.getString(_cursorIndexOfPy));
                _item.setTm(_cursor.getString(_cursorIndexOfTm));
                _item.setSfzs(_cursor.getString(_cursorIndexOfSfzs));
                _item.setZsyy(_cursor.getString(_cursorIndexOfZsyy));
                _item.setSfzdcbj(_cursor.getString(_cursorIndexOfSfzdcbj));
                _item.setZdkdj(_cursor.getFloat(_cursorIndexOfZdkdj));
                _item.setBy1(_cursor.getString(_cursorIndexOfBy1));
                _item.setBy2(_cursor.getString(_cursorIndexOfBy2));
                _item.setBy3(_cursor.getString(_cursorIndexOfBy3));
                // by4 is read as text and parsed back, the mirror of the formatIsoDateTime call in
                // bind().
                final String _tmp = _cursor.getString(_cursorIndexOfBy4);
                _item.setBy4(DateConverters.parseIsoDateTime(_tmp));
                _item.setSpxsdjbxxId(_cursor.getLong(_cursorIndexOfSpxsdjbxxId));
                _result.add(_item);
            }
            return _result;
        } finally {
            // Closing the cursor and releasing the query run even if mapping a row throws, so
            // neither is left open.
            _cursor.close();
            _statement.release();
        }
    }
}
