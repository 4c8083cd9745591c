/*
 * Reads and writes rows of the khjbxx table through a Room database as Khjbxx objects. The
 * constructor builds two reusable statements: an insert that binds 45 entity fields in column
 * order, and a delete with no condition. insertAll and deleteAll each run their statement inside a
 * transaction. getAll and findByCodes run a UNION query filtered on sfty (findByCodes also joins
 * on khssbm by code) and map each cursor row back into a new Khjbxx, reversing the conversions the
 * insert applies. Date-time fields are stored as text through DateConverters on both sides, so
 * formatIsoDateTime and parseIsoDateTime must agree on the text form.
 */
package app.db.dao;

import android.database.Cursor;

import app.stockin.codec.DateConverters;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.arch.persistence.room.util.StringUtil;

import com.ixtavio.distribution.db.entity.Khjbxx;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;

/**
 * Implements KhjbxxDao against the one RoomDatabase given to the constructor. Each method either
 * opens its own transaction (writes) or acquires and releases its own query object (reads), so no
 * call depends on another having run first.
 */
public class KhjbxxDaoImpl implements KhjbxxDao {
    /**
     * Every transaction, statement and query in this class runs against this database, and the two
     * statement objects below are tied to it when they are built.
     */
    public final RoomDatabase database;

    /**
     * Turns one Khjbxx into one execution of the INSERT from createQuery, binding fields through
     * bind. insertAll gives it a whole list and supplies the surrounding transaction.
     */
    public final EntityInsertionAdapter<Khjbxx> insertionAdapter;

    /**
     * Holds the compiled DELETE for reuse. deleteAll borrows it with acquire and hands it back
     * with release, so repeated calls do not rebuild the statement.
     */
    public final SharedSQLiteStatement deleteAllStatement;

    public KhjbxxDaoImpl(RoomDatabase database) {
        this.database = database;
        // The insert and delete statements are built once here and reused by insertAll and
        // deleteAll.
        this.insertionAdapter = new EntityInsertionAdapter<Khjbxx>(database) {
            @Override
            public String createQuery() {
                // OR ABORT makes a constraint violation abort this statement and throw, which
                // stops insertAll before setTransactionSuccessful. nullif(?, 0) writes an id of 0
                // as NULL, while any other id, such as 7, is written as 7. The column list sets
                // the bind positions: column n gets placeholder n, so a new column needs a
                // placeholder and a bind at the matching index.
                return "INSERT OR ABORT INTO `khjbxx`(`id`,`khbh`,`khmc`,`lxr`,`lxdh`,`qkje`,`py`,`dz`,`sfty`,`dj`,`ssqy`,`by1`,`by2`,`by3`,`by4`,`by5`,`by6`,`by7`,`by8`,`yb`,`shdz`,`dh`,`cz`,`jsfs`,`zq`,`cchzrq`,`tdhrq`,`lsfdsl`,`xydj`,`fr`,`frgh`,`frsj`,`frqq`,`frsr`,`jl`,`jlgh`,`jlsj`,`jlqq`,`jlsr`,`cgfzr`,`cgfzrgh`,`cgfzrsj`,`cgfzrqq`,`cgfzrsr`,`bz`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Khjbxx entity) {
                // Position 1 is the id. A long is always bound here, and the nullif in the SQL
                // decides whether that value or NULL reaches the table.
                statement.bindLong(1, entity.getId());
                // Each nullable string field uses this pattern because Android's bindString
                // rejects a null argument. A null field therefore becomes SQL NULL, and getString
                // turns it back into null on read.
                if (entity.getKhbh() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getKhbh());
                }
                if (entity.getKhmc() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getKhmc());
                }
                if (entity.getLxr() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getLxr());
                }
                if (entity.getLxdh() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getLxdh());
                }
                // qkje is bound as a number, not text. The read side uses getFloat, so any
                // precision beyond float that the stored double carries is dropped when the row is
                // loaded again.
                statement.bindDouble(6, entity.getQkje());
                if (entity.getPy() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.getPy());
                }
                if (entity.getDz() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, entity.getDz());
                }
                if (entity.getSfty() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, entity.getSfty());
                }
                if (entity.getDj() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, entity.getDj());
                }
                if (entity.getSsqy() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, entity.getSsqy());
                }
                if (entity.getBy1() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, entity.getBy1());
                }
                if (entity.getBy2() == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, entity.getBy2());
                }
                if (entity.getBy3() == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, entity.getBy3());
                }
                if (entity.getBy4() == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindString(15, entity.getBy4());
                }
                if (entity.getBy5() == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindString(16, entity.getBy5());
                }
                if (entity.getBy6() == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindString(17, entity.getBy6());
                }
                // by7 and by8 are numeric, unlike by1 to by6, which are strings. They are bound
                // with bindDouble and read back with getFloat, as qkje is.
                statement.bindDouble(18, entity.getBy7());
                statement.bindDouble(19, entity.getBy8());
                if (entity.getYb() == null) {
                    statement.bindNull(20);
                } else {
                    statement.bindString(20, entity.getYb());
                }
                if (entity.getShdz() == null) {
                    statement.bindNull(21);
                } else {
                    statement.bindString(21, entity.getShdz());
                }
                if (entity.getDh() == null) {
                    statement.bindNull(22);
                } else {
                    statement.bindString(22, entity.getDh());
                }
                if (entity.getCz() == null) {
                    statement.bindNull(23);
                } else {
                    statement.bindString(23, entity.getCz());
                }
                if (entity.getJsfs() == null) {
                    statement.bindNull(24);
                } else {
                    statement.bindString(24, entity.getJsfs());
                }
                // zq and lsfdsl, at positions 25 and 28, are integers bound with bindLong and read
                // back with getInt.
                statement.bindLong(25, entity.getZq());
                // A DateTime is first turned into text by formatIsoDateTime. A null result is
                // bound as NULL rather than passed to bindString. Whatever text is written here is
                // what parseIsoDateTime receives when the row is read back.
                String cchzrqString = DateConverters.formatIsoDateTime(entity.getCchzrq());
                if (cchzrqString == null) {
                    statement.bindNull(26);
                } else {
                    statement.bindString(26, cchzrqString);
                }
                String tdhrqString = DateConverters.formatIsoDateTime(entity.getTdhrq());
                if (tdhrqString == null) {
                    statement.bindNull(27);
                } else {
                    statement.bindString(27, tdhrqString);
                }
                statement.bindLong(28, entity.getLsfdsl());
                if (entity.getXydj() == null) {
                    statement.bindNull(29);
                } else {
                    statement.bindString(29, entity.getXydj());
                }
                if (entity.getFr() == null) {
                    statement.bindNull(30);
                } else {
                    statement.bindString(30, entity.getFr());
                }
                if (entity.getFrgh() == null) {
                    statement.bindNull(31);
                } else {
                    statement.bindString(31, entity.getFrgh());
                }
                if (entity.getFrsj() == null) {
                    statement.bindNull(32);
                } else {
                    statement.bindString(32, entity.getFrsj());
                }
                if (entity.getFrqq() == null) {
                    statement.bindNull(33);
                } else {
                    statement.bindString(33, entity.getFrqq());
                }
                // frsr, jlsr and cgfzrsr, at positions 34, 39 and 44, go through the same
                // DateTime-to-text conversion as cchzrq and tdhrq.
                String frsrString = DateConverters.formatIsoDateTime(entity.getFrsr());
                if (frsrString == null) {
                    statement.bindNull(34);
                } else {
                    statement.bindString(34, frsrString);
                }
                if (entity.getJl() == null) {
                    statement.bindNull(35);
                } else {
                    statement.bindString(35, entity.getJl());
                }
                if (entity.getJlgh() == null) {
                    statement.bindNull(36);
                } else {
                    statement.bindString(36, entity.getJlgh());
                }
                if (entity.getJlsj() == null) {
                    statement.bindNull(37);
                } else {
                    statement.bindString(37, entity.getJlsj());
                }
                if (entity.getJlqq() == null) {
                    statement.bindNull(38);
                } else {
                    statement.bindString(38, entity.getJlqq());
                }
                String jlsrString = DateConverters.formatIsoDateTime(entity.getJlsr());
                if (jlsrString == null) {
                    statement.bindNull(39);
                } else {
                    statement.bindString(39, jlsrString);
                }
                if (entity.getCgfzr() == null) {
                    statement.bindNull(40);
                } else {
                    statement.bindString(40, entity.getCgfzr());
                }
                if (entity.getCgfzrgh() == null) {
                    statement.bindNull(41);
                } else {
                    statement.bindString(41, entity.getCgfzrgh());
                }
                if (entity.getCgfzrsj() == null) {
                    statement.bindNull(42);
                } else {
                    statement.bindString(42, entity.getCgfzrsj());
                }
                if (entity.getCgfzrqq() == null) {
                    statement.bindNull(43);
                } else {
                    statement.bindString(43, entity.getCgfzrqq());
                }
                String cgfzrsrString = DateConverters.formatIsoDateTime(entity.getCgfzrsr());
                if (cgfzrsrString == null) {
                    statement.bindNull(44);
                } else {
                    statement.bindString(44, cgfzrsrString);
                }
                if (entity.getBz() == null) {
                    statement.bindNull(45);
                } else {
                    // bz is the 45th and last placeholder. The number of binds must stay equal to
                    // the 45 placeholders in createQuery, or the statement runs with parameters
                    // left unbound.
                    statement.bindString(45, entity.getBz());
                }
            }
        };
        // This statement has no placeholders, so deleteAll runs it without binding anything.
        this.deleteAllStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // Removes every khjbxx row with no WHERE clause. Rows in khssbm, which the read
                // queries consult, are left as they are.
                return "DELETE FROM khjbxx";
            }
        };
    }

    /**
     * Inserts the entities in list order inside one transaction. An empty list commits a
     * transaction that changes nothing.
     */
    @Override
    public void insertAll(List<Khjbxx> list) {
        // beginTransaction sits before the try so that endTransaction in finally is only reached
        // once a transaction has actually begun.
        this.database.beginTransaction();
        try {
            // One transaction for the whole list: a row that fails skips setTransactionSuccessful,
            // so none of the rows are kept.
            this.insertionAdapter.insert(list);
            this.database.setTransactionSuccessful();
        } finally {
            // endTransaction commits only if setTransactionSuccessful was reached, and otherwise
            // rolls back. It runs on the exception path too, so a failed insert leaves no open
            // transaction.
            this.database.endTransaction();
        }
    }

    /**
     * Empties khjbxx in one transaction. The number of deleted rows is not returned to the caller.
     */
    @Override
    public void deleteAll() {
        // The shared statement is acquired before the transaction and released in finally.
        final SupportSQLiteStatement _stmt = this.deleteAllStatement.acquire();
        this.database.beginTransaction();
        try {
            // executeUpdateDelete returns how many rows were removed, and that count is discarded
            // here.
            _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            // The statement is returned only after endTransaction, so it stays held until the
            // transaction has fully finished, whether it committed or rolled back.
            this.deleteAllStatement.release(_stmt);
        }
    }

    // Rows of khjbxx whose sfty is not '1'.
    @Override
    public List<Khjbxx> getAll() {
        // Every row in the first branch also meets the second branch's sfty != '1', and UNION
        // drops duplicate rows, so the result is the distinct rows the second branch selects. A
        // row whose sfty is NULL is never returned, because NULL != '1' is not true. There is no
        // ORDER BY, so the row order is whatever SQLite produces.
        final String _sql = "SELECT * FROM khjbxx WHERE khbh NOT IN (SELECT DISTINCT khbh FROM khssbm) AND sfty != '1' UNION SELECT * FROM khjbxx WHERE sfty != '1'";
        // Borrows a query object from Room's pool and declares 0 bound arguments, since this SQL
        // has no placeholders. It goes back to the pool in finally.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Runs the SQL and returns a cursor positioned before the first row. The cursor must be
        // closed, which finally does.
        final Cursor _cursor = this.database.query(_statement);
        try {
            // Column positions are looked up once by name rather than for every row.
            // getColumnIndexOrThrow throws if a name is missing, and both UNION branches select *
            // from khjbxx, so all 45 names are present.
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfKhbh = _cursor.getColumnIndexOrThrow("khbh");
            final int _cursorIndexOfKhmc = _cursor.getColumnIndexOrThrow("khmc");
            final int _cursorIndexOfLxr = _cursor.getColumnIndexOrThrow("lxr");
            final int _cursorIndexOfLxdh = _cursor.getColumnIndexOrThrow("lxdh");
            final int _cursorIndexOfQkje = _cursor.getColumnIndexOrThrow("qkje");
            final int _cursorIndexOfPy = _cursor.getColumnIndexOrThrow("py");
            final int _cursorIndexOfDz = _cursor.getColumnIndexOrThrow("dz");
            final int _cursorIndexOfSfty = _cursor.getColumnIndexOrThrow("sfty");
            final int _cursorIndexOfDj = _cursor.getColumnIndexOrThrow("dj");
            final int _cursorIndexOfSsqy = _cursor.getColumnIndexOrThrow("ssqy");
            final int _cursorIndexOfBy1 = _cursor.getColumnIndexOrThrow("by1");
            final int _cursorIndexOfBy2 = _cursor.getColumnIndexOrThrow("by2");
            final int _cursorIndexOfBy3 = _cursor.getColumnIndexOrThrow("by3");
            final int _cursorIndexOfBy4 = _cursor.getColumnIndexOrThrow("by4");
            final int _cursorIndexOfBy5 = _cursor.getColumnIndexOrThrow("by5");
            final int _cursorIndexOfBy6 = _cursor.getColumnIndexOrThrow("by6");
            final int _cursorIndexOfBy7 = _cursor.getColumnIndexOrThrow("by7");
            final int _cursorIndexOfBy8 = _cursor.getColumnIndexOrThrow("by8");
            final int _cursorIndexOfYb = _cursor.getColumnIndexOrThrow("yb");
            final int _cursorIndexOfShdz = _cursor.getColumnIndexOrThrow("shdz");
            final int _cursorIndexOfDh = _cursor.getColumnIndexOrThrow("dh");
            final int _cursorIndexOfCz = _cursor.getColumnIndexOrThrow("cz");
            final int _cursorIndexOfJsfs = _cursor.getColumnIndexOrThrow("jsfs");
            final int _cursorIndexOfZq = _cursor.getColumnIndexOrThrow("zq");
            final int _cursorIndexOfCchzrq = _cursor.getColumnIndexOrThrow("cchzrq");
            final int _cursorIndexOfTdhrq = _cursor.getColumnIndexOrThrow("tdhrq");
            final int _cursorIndexOfLsfdsl = _cursor.getColumnIndexOrThrow("lsfdsl");
            final int _cursorIndexOfXydj = _cursor.getColumnIndexOrThrow("xydj");
            final int _cursorIndexOfFr = _cursor.getColumnIndexOrThrow("fr");
            final int _cursorIndexOfFrgh = _cursor.getColumnIndexOrThrow("frgh");
            final int _cursorIndexOfFrsj = _cursor.getColumnIndexOrThrow("frsj");
            final int _cursorIndexOfFrqq = _cursor.getColumnIndexOrThrow("frqq");
            final int _cursorIndexOfFrsr = _cursor.getColumnIndexOrThrow("frsr");
            final int _cursorIndexOfJl = _cursor.getColumnIndexOrThrow("jl");
            final int _cursorIndexOfJlgh = _cursor.getColumnIndexOrThrow("jlgh");
            final int _cursorIndexOfJlsj = _cursor.getColumnIndexOrThrow("jlsj");
            final int _cursorIndexOfJlqq = _cursor.getColumnIndexOrThrow("jlqq");
            final int _cursorIndexOfJlsr = _cursor.getColumnIndexOrThrow("jlsr");
            final int _cursorIndexOfCgfzr = _cursor.getColumnIndexOrThrow("cgfzr");
            final int _cursorIndexOfCgfzrgh = _cursor.getColumnIndexOrThrow("cgfzrgh");
            final int _cursorIndexOfCgfzrsj = _cursor.getColumnIndexOrThrow("cgfzrsj");
            final int _cursorIndexOfCgfzrqq = _cursor.getColumnIndexOrThrow("cgfzrqq");
            final int _cursorIndexOfCgfzrsr = _cursor.getColumnIndexOrThrow("cgfzrsr");
            final int _cursorIndexOfBz = _cursor.getColumnIndexOrThrow("bz");
            // getCount only sets the list's starting capacity. With zero rows the loop never runs,
            // and an empty list is returned rather than null.
            final List<Khjbxx> _result = new ArrayList<Khjbxx>(_cursor.getCount());
            // Each row builds a fresh Khjbxx and fills every field through its setter, in the same
            // column order the insert binds them.
            while (_cursor.moveToNext()) {
                final Khjbxx _item;
                _item = new Khjbxx();
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                _item.setId(_tmpId);
                final String _tmpKhbh;
                _tmpKhbh = _cursor.getString(_cursorIndexOfKhbh);
                _item.setKhbh(_tmpKhbh);
                final String _tmpKhmc;
                _tmpKhmc = _cursor.getString(_cursorIndexOfKhmc);
                _item.setKhmc(_tmpKhmc);
                final String _tmpLxr;
                _tmpLxr = _cursor.getString(_cursorIndexOfLxr);
                _item.setLxr(_tmpLxr);
                final String _tmpLxdh;
                _tmpLxdh = _cursor.getString(_cursorIndexOfLxdh);
                _item.setLxdh(_tmpLxdh);
                final float _tmpQkje;
                // The value written with bindDouble is read back as a float.
                _tmpQkje = _cursor.getFloat(_cursorIndexOfQkje);
                _item.setQkje(_tmpQkje);
                final String _tmpPy;
                _tmpPy = _cursor.getString(_cursorIndexOfPy);
                _item.setPy(_tmpPy);
                final String _tmpDz;
                _tmpDz = _cursor.getString(_cursorIndexOfDz);
                _item.setDz(_tmpDz);
                final String _tmpSfty;
                _tmpSfty = _cursor.getString(_cursorIndexOfSfty);
                _item.setSfty(_tmpSfty);
                final String _tmpDj;
                _tmpDj = _cursor.getString(_cursorIndexOfDj);
                _item.setDj(_tmpDj);
                final String _tmpSsqy;
                _tmpSsqy = _cursor.getString(_cursorIndexOfSsqy);
                _item.setSsqy(_tmpSsqy);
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
                final float _tmpBy7;
                _tmpBy7 = _cursor.getFloat(_cursorIndexOfBy7);
                _item.setBy7(_tmpBy7);
                final float _tmpBy8;
                _tmpBy8 = _cursor.getFloat(_cursorIndexOfBy8);
                _item.setBy8(_tmpBy8);
                final String _tmpYb;
                _tmpYb = _cursor.getString(_cursorIndexOfYb);
                _item.setYb(_tmpYb);
                final String _tmpShdz;
                _tmpShdz = _cursor.getString(_cursorIndexOfShdz);
                _item.setShdz(_tmpShdz);
                final String _tmpDh;
                _tmpDh = _cursor.getString(_cursorIndexOfDh);
                _item.setDh(_tmpDh);
                final String _tmpCz;
                _tmpCz = _cursor.getString(_cursorIndexOfCz);
                _item.setCz(_tmpCz);
                final String _tmpJsfs;
                _tmpJsfs = _cursor.getString(_cursorIndexOfJsfs);
                _item.setJsfs(_tmpJsfs);
                final int _tmpZq;
                // zq is read with getInt, mirroring the bindLong write.
                _tmpZq = _cursor.getInt(_cursorIndexOfZq);
                _item.setZq(_tmpZq);
                final DateTime _tmpCchzrq;
                final String _tmp;
                // The stored text is handed to parseIsoDateTime to rebuild the DateTime. The same
                // step follows for tdhrq, frsr, jlsr and cgfzrsr.
                _tmp = _cursor.getString(_cursorIndexOfCchzrq);
                _tmpCchzrq = DateConverters.parseIsoDateTime(_tmp);
                _item.setCchzrq(_tmpCchzrq);
                final DateTime _tmpTdhrq;
                final String _tmp_1;
                _tmp_1 = _cursor.getString(_cursorIndexOfTdhrq);
                _tmpTdhrq = DateConverters.parseIsoDateTime(_tmp_1);
                _item.setTdhrq(_tmpTdhrq);
                final int _tmpLsfdsl;
                _tmpLsfdsl = _cursor.getInt(_cursorIndexOfLsfdsl);
                _item.setLsfdsl(_tmpLsfdsl);
                final String _tmpXydj;
                _tmpXydj = _cursor.getString(_cursorIndexOfXydj);
                _item.setXydj(_tmpXydj);
                final String _tmpFr;
                _tmpFr = _cursor.getString(_cursorIndexOfFr);
                _item.setFr(_tmpFr);
                final String _tmpFrgh;
                _tmpFrgh = _cursor.getString(_cursorIndexOfFrgh);
                _item.setFrgh(_tmpFrgh);
                final String _tmpFrsj;
                _tmpFrsj = _cursor.getString(_cursorIndexOfFrsj);
                _item.setFrsj(_tmpFrsj);
                final String _tmpFrqq;
                _tmpFrqq = _cursor.getString(_cursorIndexOfFrqq);
                _item.setFrqq(_tmpFrqq);
                final DateTime _tmpFrsr;
                final String _tmp_2;
                _tmp_2 = _cursor.getString(_cursorIndexOfFrsr);
                _tmpFrsr = DateConverters.parseIsoDateTime(_tmp_2);
                _item.setFrsr(_tmpFrsr);
                final String _tmpJl;
                _tmpJl = _cursor.getString(_cursorIndexOfJl);
                _item.setJl(_tmpJl);
                final String _tmpJlgh;
                _tmpJlgh = _cursor.getString(_cursorIndexOfJlgh);
                _item.setJlgh(_tmpJlgh);
                final String _tmpJlsj;
                _tmpJlsj = _cursor.getString(_cursorIndexOfJlsj);
                _item.setJlsj(_tmpJlsj);
                final String _tmpJlqq;
                _tmpJlqq = _cursor.getString(_cursorIndexOfJlqq);
                _item.setJlqq(_tmpJlqq);
                final DateTime _tmpJlsr;
                final String _tmp_3;
                _tmp_3 = _cursor.getString(_cursorIndexOfJlsr);
                _tmpJlsr = DateConverters.parseIsoDateTime(_tmp_3);
                _item.setJlsr(_tmpJlsr);
                final String _tmpCgfzr;
                _tmpCgfzr = _cursor.getString(_cursorIndexOfCgfzr);
                _item.setCgfzr(_tmpCgfzr);
                final String _tmpCgfzrgh;
                _tmpCgfzrgh = _cursor.getString(_cursorIndexOfCgfzrgh);
                _item.setCgfzrgh(_tmpCgfzrgh);
                final String _tmpCgfzrsj;
                _tmpCgfzrsj = _cursor.getString(_cursorIndexOfCgfzrsj);
                _item.setCgfzrsj(_tmpCgfzrsj);
                final String _tmpCgfzrqq;
                _tmpCgfzrqq = _cursor.getString(_cursorIndexOfCgfzrqq);
                _item.setCgfzrqq(_tmpCgfzrqq);
                final DateTime _tmpCgfzrsr;
                final String _tmp_4;
                _tmp_4 = _cursor.getString(_cursorIndexOfCgfzrsr);
                _tmpCgfzrsr = DateConverters.parseIsoDateTime(_tmp_4);
                _item.setCgfzrsr(_tmpCgfzrsr);
                final String _tmpBz;
                _tmpBz = _cursor.getString(_cursorIndexOfBz);
                _item.setBz(_tmpBz);
                // Items are appended in cursor order, so the list follows whatever order the query
                // returned.
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed before its query object is released, and both happen even if
            // mapping a row throws. After release, _statement must not be used.
            _cursor.close();
            _statement.release();
        }
    }

    // The given codes are matched against khssbm.bmbh.
    @Override
    public List<Khjbxx> findByCodes(List<String> codes) {
        // The SQL is built at call time because the IN list needs one placeholder per element of
        // codes.
        StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        // First branch: rows whose khbh appears nowhere in khssbm. If khssbm holds any NULL khbh,
        // NOT IN is never true and this branch returns nothing. Second branch: rows whose khbh is
        // linked in khssbm to one of the given codes. Both branches require sfty != '1', so rows
        // with NULL sfty are excluded, and UNION drops rows that both branches produce.
        _stringBuilder.append("SELECT * FROM khjbxx WHERE khbh NOT IN (SELECT DISTINCT khbh FROM khssbm) AND sfty != '1' UNION SELECT * FROM khjbxx WHERE sfty != '1' AND khbh IN (SELECT khbh FROM khssbm WHERE bmbh IN (");
        final int _inputSize = codes.size();
        // Appends one ? per code, comma separated. For example, three codes give IN (?,?,?), and
        // the closing )) then ends both the IN list and the subquery. An empty list gives IN (),
        // which SQLite treats as matching nothing, so only the first branch contributes rows.
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append("))");
        final String _sql = _stringBuilder.toString();
        // The argument count must equal the number of placeholders just appended. With no fixed
        // parameters in the SQL, that is codes.size().
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0 + _inputSize);
        // SQLite bind positions start at 1. Codes are bound in list order, so code k goes to
        // placeholder k.
        int _argIndex = 1;
        for (String _item : codes) {
            // A null code is bound as NULL. bmbh IN (NULL) is never true, so a null code matches
            // no rows but still takes up its placeholder.
            if (_item == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        // Runs the filled-in query. From here on the method maps rows exactly as getAll does.
        final Cursor _cursor = this.database.query(_statement);
        try {
            // This row mapping repeats getAll's. A column change has to be made in both loops and
            // in bind so that reads and writes stay aligned.
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfKhbh = _cursor.getColumnIndexOrThrow("khbh");
            final int _cursorIndexOfKhmc = _cursor.getColumnIndexOrThrow("khmc");
            final int _cursorIndexOfLxr = _cursor.getColumnIndexOrThrow("lxr");
            final int _cursorIndexOfLxdh = _cursor.getColumnIndexOrThrow("lxdh");
            final int _cursorIndexOfQkje = _cursor.getColumnIndexOrThrow("qkje");
            final int _cursorIndexOfPy = _cursor.getColumnIndexOrThrow("py");
            final int _cursorIndexOfDz = _cursor.getColumnIndexOrThrow("dz");
            final int _cursorIndexOfSfty = _cursor.getColumnIndexOrThrow("sfty");
            final int _cursorIndexOfDj = _cursor.getColumnIndexOrThrow("dj");
            final int _cursorIndexOfSsqy = _cursor.getColumnIndexOrThrow("ssqy");
            final int _cursorIndexOfBy1 = _cursor.getColumnIndexOrThrow("by1");
            final int _cursorIndexOfBy2 = _cursor.getColumnIndexOrThrow("by2");
            final int _cursorIndexOfBy3 = _cursor.getColumnIndexOrThrow("by3");
            final int _cursorIndexOfBy4 = _cursor.getColumnIndexOrThrow("by4");
            final int _cursorIndexOfBy5 = _cursor.getColumnIndexOrThrow("by5");
            final int _cursorIndexOfBy6 = _cursor.getColumnIndexOrThrow("by6");
            final int _cursorIndexOfBy7 = _cursor.getColumnIndexOrThrow("by7");
            final int _cursorIndexOfBy8 = _cursor.getColumnIndexOrThrow("by8");
            final int _cursorIndexOfYb = _cursor.getColumnIndexOrThrow("yb");
            final int _cursorIndexOfShdz = _cursor.getColumnIndexOrThrow("shdz");
            final int _cursorIndexOfDh = _cursor.getColumnIndexOrThrow("dh");
            final int _cursorIndexOfCz = _cursor.getColumnIndexOrThrow("cz");
            final int _cursorIndexOfJsfs = _cursor.getColumnIndexOrThrow("jsfs");
            final int _cursorIndexOfZq = _cursor.getColumnIndexOrThrow("zq");
            final int _cursorIndexOfCchzrq = _cursor.getColumnIndexOrThrow("cchzrq");
            final int _cursorIndexOfTdhrq = _cursor.getColumnIndexOrThrow("tdhrq");
            final int _cursorIndexOfLsfdsl = _cursor.getColumnIndexOrThrow("lsfdsl");
            final int _cursorIndexOfXydj = _cursor.getColumnIndexOrThrow("xydj");
            final int _cursorIndexOfFr = _cursor.getColumnIndexOrThrow("fr");
            final int _cursorIndexOfFrgh = _cursor.getColumnIndexOrThrow("frgh");
            final int _cursorIndexOfFrsj = _cursor.getColumnIndexOrThrow("frsj");
            final int _cursorIndexOfFrqq = _cursor.getColumnIndexOrThrow("frqq");
            final int _cursorIndexOfFrsr = _cursor.getColumnIndexOrThrow("frsr");
            final int _cursorIndexOfJl = _cursor.getColumnIndexOrThrow("jl");
            final int _cursorIndexOfJlgh = _cursor.getColumnIndexOrThrow("jlgh");
            final int _cursorIndexOfJlsj = _cursor.getColumnIndexOrThrow("jlsj");
            final int _cursorIndexOfJlqq = _cursor.getColumnIndexOrThrow("jlqq");
            final int _cursorIndexOfJlsr = _cursor.getColumnIndexOrThrow("jlsr");
            final int _cursorIndexOfCgfzr = _cursor.getColumnIndexOrThrow("cgfzr");
            final int _cursorIndexOfCgfzrgh = _cursor.getColumnIndexOrThrow("cgfzrgh");
            final int _cursorIndexOfCgfzrsj = _cursor.getColumnIndexOrThrow("cgfzrsj");
            final int _cursorIndexOfCgfzrqq = _cursor.getColumnIndexOrThrow("cgfzrqq");
            final int _cursorIndexOfCgfzrsr = _cursor.getColumnIndexOrThrow("cgfzrsr");
            final int _cursorIndexOfBz = _cursor.getColumnIndexOrThrow("bz");
            // Sizes the list from the row count. When no rows match, an empty list is returned.
            final List<Khjbxx> _result = new ArrayList<Khjbxx>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final Khjbxx _item_1;
                _item_1 = new Khjbxx();
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                _item_1.setId(_tmpId);
                final String _tmpKhbh;
                _tmpKhbh = _cursor.getString(_cursorIndexOfKhbh);
                _item_1.setKhbh(_tmpKhbh);
                final String _tmpKhmc;
                _tmpKhmc = _cursor.getString(_cursorIndexOfKhmc);
                _item_1.setKhmc(_tmpKhmc);
                final String _tmpLxr;
                _tmpLxr = _cursor.getString(_cursorIndexOfLxr);
                _item_1.setLxr(_tmpLxr);
                final String _tmpLxdh;
                _tmpLxdh = _cursor.getString(_cursorIndexOfLxdh);
                _item_1.setLxdh(_tmpLxdh);
                final float _tmpQkje;
                _tmpQkje = _cursor.getFloat(_cursorIndexOfQkje);
                _item_1.setQkje(_tmpQkje);
                final String _tmpPy;
                _tmpPy = _cursor.getString(_cursorIndexOfPy);
                _item_1.setPy(_tmpPy);
                final String _tmpDz;
                _tmpDz = _cursor.getString(_cursorIndexOfDz);
                _item_1.setDz(_tmpDz);
                final String _tmpSfty;
                _tmpSfty = _cursor.getString(_cursorIndexOfSfty);
                _item_1.setSfty(_tmpSfty);
                final String _tmpDj;
                _tmpDj = _cursor.getString(_cursorIndexOfDj);
                _item_1.setDj(_tmpDj);
                final String _tmpSsqy;
                _tmpSsqy = _cursor.getString(_cursorIndexOfSsqy);
                _item_1.setSsqy(_tmpSsqy);
                final String _tmpBy1;
                _tmpBy1 = _cursor.getString(_cursorIndexOfBy1);
                _item_1.setBy1(_tmpBy1);
                final String _tmpBy2;
                _tmpBy2 = _cursor.getString(_cursorIndexOfBy2);
                _item_1.setBy2(_tmpBy2);
                final String _tmpBy3;
                _tmpBy3 = _cursor.getString(_cursorIndexOfBy3);
                _item_1.setBy3(_tmpBy3);
                final String _tmpBy4;
                _tmpBy4 = _cursor.getString(_cursorIndexOfBy4);
                _item_1.setBy4(_tmpBy4);
                final String _tmpBy5;
                _tmpBy5 = _cursor.getString(_cursorIndexOfBy5);
                _item_1.setBy5(_tmpBy5);
                final String _tmpBy6;
                _tmpBy6 = _cursor.getString(_cursorIndexOfBy6);
                _item_1.setBy6(_tmpBy6);
                final float _tmpBy7;
                _tmpBy7 = _cursor.getFloat(_cursorIndexOfBy7);
                _item_1.setBy7(_tmpBy7);
                final float _tmpBy8;
                _tmpBy8 = _cursor.getFloat(_cursorIndexOfBy8);
                _item_1.setBy8(_tmpBy8);
                final String _tmpYb;
                _tmpYb = _cursor.getString(_cursorIndexOfYb);
                _item_1.setYb(_tmpYb);
                final String _tmpShdz;
                _tmpShdz = _cursor.getString(_cursorIndexOfShdz);
                _item_1.setShdz(_tmpShdz);
                final String _tmpDh;
                _tmpDh = _cursor.getString(_cursorIndexOfDh);
                _item_1.setDh(_tmpDh);
                final String _tmpCz;
                _tmpCz = _cursor.getString(_cursorIndexOfCz);
                _item_1.setCz(_tmpCz);
                final String _tmpJsfs;
                _tmpJsfs = _cursor.getString(_cursorIndexOfJsfs);
                _item_1.setJsfs(_tmpJsfs);
                final int _tmpZq;
                _tmpZq = _cursor.getInt(_cursorIndexOfZq);
                _item_1.setZq(_tmpZq);
                final DateTime _tmpCchzrq;
                final String _tmp_5;
                // Date columns are parsed from text here as in getAll, so rows written by
                // insertAll round-trip through the same two converter methods.
                _tmp_5 = _cursor.getString(_cursorIndexOfCchzrq);
                _tmpCchzrq = DateConverters.parseIsoDateTime(_tmp_5);
                _item_1.setCchzrq(_tmpCchzrq);
                final DateTime _tmpTdhrq;
                final String _tmp_6;
                _tmp_6 = _cursor.getString(_cursorIndexOfTdhrq);
                _tmpTdhrq = DateConverters.parseIsoDateTime(_tmp_6);
                _item_1.setTdhrq(_tmpTdhrq);
                final int _tmpLsfdsl;
                _tmpLsfdsl = _cursor.getInt(_cursorIndexOfLsfdsl);
                _item_1.setLsfdsl(_tmpLsfdsl);
                final String _tmpXydj;
                _tmpXydj = _cursor.getString(_cursorIndexOfXydj);
                _item_1.setXydj(_tmpXydj);
                final String _tmpFr;
                _tmpFr = _cursor.getString(_cursorIndexOfFr);
                _item_1.setFr(_tmpFr);
                final String _tmpFrgh;
                _tmpFrgh = _cursor.getString(_cursorIndexOfFrgh);
                _item_1.setFrgh(_tmpFrgh);
                final String _tmpFrsj;
                _tmpFrsj = _cursor.getString(_cursorIndexOfFrsj);
                _item_1.setFrsj(_tmpFrsj);
                final String _tmpFrqq;
                _tmpFrqq = _cursor.getString(_cursorIndexOfFrqq);
                _item_1.setFrqq(_tmpFrqq);
                final DateTime _tmpFrsr;
                final String _tmp_7;
                _tmp_7 = _cursor.getString(_cursorIndexOfFrsr);
                _tmpFrsr = DateConverters.parseIsoDateTime(_tmp_7);
                _item_1.setFrsr(_tmpFrsr);
                final String _tmpJl;
                _tmpJl = _cursor.getString(_cursorIndexOfJl);
                _item_1.setJl(_tmpJl);
                final String _tmpJlgh;
                _tmpJlgh = _cursor.getString(_cursorIndexOfJlgh);
                _item_1.setJlgh(_tmpJlgh);
                final String _tmpJlsj;
                _tmpJlsj = _cursor.getString(_cursorIndexOfJlsj);
                _item_1.setJlsj(_tmpJlsj);
                final String _tmpJlqq;
                _tmpJlqq = _cursor.getString(_cursorIndexOfJlqq);
                _item_1.setJlqq(_tmpJlqq);
                final DateTime _tmpJlsr;
                final String _tmp_8;
                _tmp_8 = _cursor.getString(_cursorIndexOfJlsr);
                _tmpJlsr = DateConverters.parseIsoDateTime(_tmp_8);
                _item_1.setJlsr(_tmpJlsr);
                final String _tmpCgfzr;
                _tmpCgfzr = _cursor.getString(_cursorIndexOfCgfzr);
                _item_1.setCgfzr(_tmpCgfzr);
                final String _tmpCgfzrgh;
                _tmpCgfzrgh = _cursor.getString(_cursorIndexOfCgfzrgh);
                _item_1.setCgfzrgh(_tmpCgfzrgh);
                final String _tmpCgfzrsj;
                _tmpCgfzrsj = _cursor.getString(_cursorIndexOfCgfzrsj);
                _item_1.setCgfzrsj(_tmpCgfzrsj);
                final String _tmpCgfzrqq;
                _tmpCgfzrqq = _cursor.getString(_cursorIndexOfCgfzrqq);
                _item_1.setCgfzrqq(_tmpCgfzrqq);
                final DateTime _tmpCgfzrsr;
                final String _tmp_9;
                _tmp_9 = _cursor.getString(_cursorIndexOfCgfzrsr);
                _tmpCgfzrsr = DateConverters.parseIsoDateTime(_tmp_9);
                _item_1.setCgfzrsr(_tmpCgfzrsr);
                final String _tmpBz;
                _tmpBz = _cursor.getString(_cursorIndexOfBz);
                _item_1.setBz(_tmpBz);
                _result.add(_item_1);
            }
            // Returns the list of rows from both branches, in the order the cursor produced them.
            return _result;
        } finally {
            // Same cleanup order as getAll: the cursor is closed first, then the query object goes
            // back to the pool, even when reading a row throws.
            _cursor.close();
            _statement.release();
        }
    }
}
