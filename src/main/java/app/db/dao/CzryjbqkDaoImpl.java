/*
 * Reads, bulk-inserts and clears rows of the czryjbqk table through the Room database passed to
 * the constructor. Each row maps to a Czryjbqk entity holding one long id and twelve nullable
 * string columns. The constructor builds the statement helpers once and the methods share them.
 * insertAll feeds a list through the insert adapter inside one transaction, and deleteAll runs a
 * shared DELETE with no filter in its own transaction. loadAll runs SELECT * and copies each
 * cursor row into a new entity. The insert binder, the INSERT column list and the column lookups
 * in loadAll must all name the same thirteen columns.
 */
package app.db.dao;

import android.database.Cursor;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;

import com.ixtavio.distribution.db.entity.Czryjbqk;

import java.util.ArrayList;
import java.util.List;

public class CzryjbqkDaoImpl implements CzryjbqkDao {
    /**
     * Every method uses this instance: insertAll and deleteAll open transactions on it, loadAll
     * queries through it, and the constructor ties each statement helper to it.
     */
    public final RoomDatabase database;

    /**
     * Compiles the INSERT from createQuery() once and reuses it for each entity it is given;
     * insertAll is its only caller here.
     */
    public final EntityInsertionAdapter<Czryjbqk> insertAdapter;

    /**
     * Holds one reusable compiled DELETE. Each acquire() in deleteAll is paired with a release()
     * in a finally so the next call can reuse it.
     */
    public final SharedSQLiteStatement deleteAllStatement;

    /**
     * Builds the statement helpers on the given database; their SQL is compiled only when a helper
     * is first acquired, not here.
     */
    public CzryjbqkDaoImpl(RoomDatabase database) {
        this.database = database;
        // The anonymous subclass supplies the SQL text and the way one entity's fields map onto
        // its thirteen placeholders.
        this.insertAdapter = new EntityInsertionAdapter<Czryjbqk>(database) {
            
            @Override
            public void bind(SupportSQLiteStatement statement, Czryjbqk entity) {
                // Bind positions must follow the column list in createQuery(). Position n fills the
                // nth column, so id is 1 and by190 is 13. Reordering either side silently shifts
                // values into the wrong columns.
                statement.bindLong(1, entity.getId());
                // Each string getter is checked first, so a null field is stored as SQL NULL
                // instead of being passed to bindString; the same pattern repeats for positions 2
                // to 13.
                if (entity.getYhbh() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getYhbh());
                }
                if (entity.getYhmc() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getYhmc());
                }
                if (entity.getDlbh() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getDlbh());
                }
                if (entity.getDlmm() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getDlmm());
                }
                if (entity.getSfty() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getSfty());
                }
                if (entity.getBy73() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.getBy73());
                }
                if (entity.getBy82() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, entity.getBy82());
                }
                if (entity.getBy102() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, entity.getBy102());
                }
                if (entity.getBy108() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, entity.getBy108());
                }
                if (entity.getBy114() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, entity.getBy114());
                }
                if (entity.getBy130() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, entity.getBy130());
                }
                if (entity.getBy190() == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, entity.getBy190());
                }
            }

            @Override
            public String createQuery() {
                // nullif(?, 0) sends an id of 0 as NULL, while any other id, such as 42, is stored
                // as given. OR ABORT makes a constraint conflict, such as an id already in the
                // table, throw from the insert; in insertAll that skips
                // setTransactionSuccessful(), so rows inserted earlier from the same list are
                // rolled back.
                return "INSERT OR ABORT INTO `czryjbqk`(`id`,`yhbh`,`yhmc`,`dlbh`,`dlmm`,`sfty`,`by73`,`by82`,`by102`,`by108`,`by114`,`by130`,`by190`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)";
            }
        };
        // Deletion adapter: built but never kept
        new EntityDeletionOrUpdateAdapter<Czryjbqk>(database) {
            
            @Override
            public void bind(SupportSQLiteStatement statement, Czryjbqk entity) {
                statement.bindLong(1, entity.getId());
            }

            @Override
            public String createQuery() {
                return "DELETE FROM `czryjbqk` WHERE `id` = ?";
            }
        };
        // Update adapter: built but never kept
        new EntityDeletionOrUpdateAdapter<Czryjbqk>(database) {
            
            @Override
            public void bind(SupportSQLiteStatement statement, Czryjbqk entity) {
                statement.bindLong(1, entity.getId());
                if (entity.getYhbh() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getYhbh());
                }
                if (entity.getYhmc() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getYhmc());
                }
                if (entity.getDlbh() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getDlbh());
                }
                if (entity.getDlmm() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getDlmm());
                }
                if (entity.getSfty() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getSfty());
                }
                if (entity.getBy73() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.getBy73());
                }
                if (entity.getBy82() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, entity.getBy82());
                }
                if (entity.getBy102() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, entity.getBy102());
                }
                if (entity.getBy108() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, entity.getBy108());
                }
                if (entity.getBy114() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, entity.getBy114());
                }
                if (entity.getBy130() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, entity.getBy130());
                }
                if (entity.getBy190() == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, entity.getBy190());
                }
                statement.bindLong(14, entity.getId());
            }

            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `czryjbqk` SET `id` = ?,`yhbh` = ?,`yhmc` = ?,`dlbh` = ?,`dlmm` = ?,`sfty` = ?,`by73` = ?,`by82` = ?,`by102` = ?,`by108` = ?,`by114` = ?,`by130` = ?,`by190` = ? WHERE `id` = ?";
            }
        };
        // With no WHERE clause, executing this removes every row of the table. The text never
        // changes, so one compiled statement can serve every call.
        this.deleteAllStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                final StringBuilder _builder = new StringBuilder();
                _builder.append("DELETE FROM czryjbqk");
                return _builder.toString();
            }
        };
    }

    @Override
    public void insertAll(List<Czryjbqk> czryjbqkBeans) {
        // The setTransactionSuccessful() call is reached only if every insert returns without
        // throwing. endTransaction() in the finally runs on both paths.
        this.database.beginTransaction();
        try {
            // The whole list goes through one call between beginTransaction() and endTransaction().
            // An empty list reaches the same
            // beginTransaction()/setTransactionSuccessful()/endTransaction() sequence with nothing
            // inserted.
            this.insertAdapter.insert(czryjbqkBeans);
            this.database.setTransactionSuccessful();
        } finally {
            // Ending without the success flag set, as after a thrown insert, rolls back every
            // insert made in this call.
            this.database.endTransaction();
        }
    }

    @Override
    public void deleteAll() {
        // The statement is obtained before beginTransaction(), so a failure here skips the try and
        // its finally.
        final SupportSQLiteStatement _stmt = this.deleteAllStatement.acquire();
        // The transaction wraps a single statement, so the delete either takes effect as a whole
        // or not at all.
        this.database.beginTransaction();
        try {
            // The returned count of deleted rows is discarded, so a caller cannot tell an empty
            // table from one that was just cleared.
            _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            // Ending here without the success flag, as after a thrown delete, rolls the delete
            // back.
            this.database.endTransaction();
            // This runs after endTransaction() and inside the finally, so the statement is handed
            // back even when the delete throws.
            this.deleteAllStatement.release(_stmt);
        }
    }

    @Override
    public List<Czryjbqk> loadAll() {
        // There is no filter and no ORDER BY, so the list follows whatever row order SQLite
        // returns.
        final String _sql = "SELECT * FROM czryjbqk";
        // The second argument is the number of bind arguments; this SQL has no placeholders, so it
        // is 0.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // The query runs outside any transaction, unlike insertAll and deleteAll.
        final Cursor _cursor = this.database.query(_statement);
        try {
            // Column positions are resolved by name once, before the loop, so each row is read
            // with plain indexes. getColumnIndexOrThrow throws if the result lacks any of these
            // thirteen names, before any row is read.
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfYhbh = _cursor.getColumnIndexOrThrow("yhbh");
            final int _cursorIndexOfYhmc = _cursor.getColumnIndexOrThrow("yhmc");
            final int _cursorIndexOfDlbh = _cursor.getColumnIndexOrThrow("dlbh");
            final int _cursorIndexOfDlmm = _cursor.getColumnIndexOrThrow("dlmm");
            final int _cursorIndexOfSfty = _cursor.getColumnIndexOrThrow("sfty");
            final int _cursorIndexOfBy73 = _cursor.getColumnIndexOrThrow("by73");
            final int _cursorIndexOfBy82 = _cursor.getColumnIndexOrThrow("by82");
            final int _cursorIndexOfBy102 = _cursor.getColumnIndexOrThrow("by102");
            final int _cursorIndexOfBy108 = _cursor.getColumnIndexOrThrow("by108");
            final int _cursorIndexOfBy114 = _cursor.getColumnIndexOrThrow("by114");
            final int _cursorIndexOfBy130 = _cursor.getColumnIndexOrThrow("by130");
            final int _cursorIndexOfBy190 = _cursor.getColumnIndexOrThrow("by190");
            // The list is sized from the row count up front; an empty table yields an empty list,
            // never null.
            final List<Czryjbqk> _result = new ArrayList<Czryjbqk>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final Czryjbqk _item;
                _item = new Czryjbqk();
                final long _tmpId;
                // id is read as a primitive long. The other columns are read with getString, so a
                // NULL column becomes a null field on the entity.
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                _item.setId(_tmpId);
                final String _tmpYhbh;
                _tmpYhbh = _cursor.getString(_cursorIndexOfYhbh);
                _item.setYhbh(_tmpYhbh);
                final String _tmpYhmc;
                _tmpYhmc = _cursor.getString(_cursorIndexOfYhmc);
                _item.setYhmc(_tmpYhmc);
                final String _tmpDlbh;
                _tmpDlbh = _cursor.getString(_cursorIndexOfDlbh);
                _item.setDlbh(_tmpDlbh);
                final String _tmpDlmm;
                _tmpDlmm = _cursor.getString(_cursorIndexOfDlmm);
                _item.setDlmm(_tmpDlmm);
                final String _tmpSfty;
                _tmpSfty = _cursor.getString(_cursorIndexOfSfty);
                _item.setSfty(_tmpSfty);
                final String _tmpBy73;
                _tmpBy73 = _cursor.getString(_cursorIndexOfBy73);
                _item.setBy73(_tmpBy73);
                final String _tmpBy82;
                _tmpBy82 = _cursor.getString(_cursorIndexOfBy82);
                _item.setBy82(_tmpBy82);
                final String _tmpBy102;
                _tmpBy102 = _cursor.getString(_cursorIndexOfBy102);
                _item.setBy102(_tmpBy102);
                final String _tmpBy108;
                _tmpBy108 = _cursor.getString(_cursorIndexOfBy108);
                _item.setBy108(_tmpBy108);
                final String _tmpBy114;
                _tmpBy114 = _cursor.getString(_cursorIndexOfBy114);
                _item.setBy114(_tmpBy114);
                final String _tmpBy130;
                _tmpBy130 = _cursor.getString(_cursorIndexOfBy130);
                _item.setBy130(_tmpBy130);
                final String _tmpBy190;
                _tmpBy190 = _cursor.getString(_cursorIndexOfBy190);
                _item.setBy190(_tmpBy190);
                _result.add(_item);
            }
            // The finally runs after this value is computed, so callers get fully built entities
            // and the cursor is already closed.
            return _result;
        } finally {
            // The cursor is closed and _statement.release() is called even if reading a row throws.
            _cursor.close();
            _statement.release();
        }
    }
}
