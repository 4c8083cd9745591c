/*
 * Writes, reads and deletes psdjbxx rows on a RoomDatabase. insert binds all 58 fields of a
 * Psdjbxx into one reused INSERT OR REPLACE statement and returns the row id. queryByDlbh turns
 * every matching row back into a new Psdjbxx, and delete removes a row through a reused DELETE
 * statement. The two adapters built in the constructor hold those statements, and insert and
 * delete wrap them in transactions on the same __db that the query reads from. Date fields cross
 * the database as text through DateConverters in both directions, and the four number fields are
 * written as doubles and read as floats.
 */
package app.db.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;

import app.stockin.codec.DateConverters;
import com.ixtavio.distribution.db.entity.Psdjbxx;

import java.util.ArrayList;
import java.util.List;

/**
 * Room implementation of PsdjbxxDao. The INSERT column list, the bind indexes and the cursor reads
 * all follow the same 58-column order; a column added to or removed from psdjbxx must be changed
 * in all three places.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public class PsdjbxxDaoImpl implements PsdjbxxDao {
  // Both adapters are created against this database, and insert and delete open their transactions
  // on it. Because of that, the adapters' statements run inside the transaction that insert or
  // delete has just begun.
  public final RoomDatabase __db;

  // Owns the compiled INSERT OR REPLACE statement. Only insert uses it, through insertAndReturnId,
  // which binds one entity, runs the statement and hands back the row id.
  public final EntityInsertionAdapter<Psdjbxx> __insertionAdapterOfPsdjbxx;

  // Owns the compiled DELETE statement. Only delete uses it, through handle.
  public final EntityDeletionOrUpdateAdapter<Psdjbxx> __deletionAdapterOfPsdjbxx;

  // Both adapters are built once here and reuse their compiled statements for the life of this
  // object, all against the same database.
  public PsdjbxxDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    // createQuery gives the SQL text and bind fills the placeholders from one entity. The adapter
    // calls bind on its statement for every entity it writes, so bind sets all 58 indexes each
    // time rather than only the fields that changed.
    this.__insertionAdapterOfPsdjbxx = new EntityInsertionAdapter<Psdjbxx>(__db) {
      // Room asks for this text when it compiles the adapter's statement. The 58 backquoted column
      // names must stay in step with the 58 placeholders, and only the first placeholder is
      // wrapped in nullif.
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so a row that was never saved does not replace
        // a row keyed 0, and SQLite picks the key it returns. Any other id goes in as given, and
        // under OR REPLACE it overwrites the row with that id.
        return "INSERT OR REPLACE INTO `psdjbxx`(`id`,`psdbh`,`pcbmbh`,`pcbmmc`,`prbmbh`,`prbmmc`,`jsr`,`pssqdbh`,`sdrq`,`psrq`,`bz`,`clzt`,`ysdjbh`,`zje`,`bmbh`,`sfysk`,`sfyfk`,`zpdbh`,`djzjm`,`yhmc`,`ywyxm`,`tssm`,`pzh`,`jbby1`,`jbby2`,`jbby3`,`jbby4`,`jhrq`,`jhkdy`,`jhjsr`,`jhbz`,`shrq`,`shr`,`shjsr`,`shbz`,`sfzdjz`,`jhclzt`,`shclzt`,`cxypzzt`,`jhshzt`,`jbby5`,`jbby6`,`jbby7`,`jbby8`,`jbby9`,`jbby10`,`jbby11`,`jbby12`,`jbby13`,`jbby14`,`jbby15`,`sjdh1`,`sjdh2`,`sjdh3`,`sjdh4`,`userid`,`usertime`,`dlbh`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Placeholders are 1-based and line up by position with the column list in createQuery:
      // index 1 is id, 9 is sdrq, 14 is zje and 58 is dlbh. Nothing here checks that pairing, so a
      // bind call moved to the wrong index stores its value under another column, and this code
      // raises no error.
      @Override
      public void bind(SupportSQLiteStatement stmt, Psdjbxx entity) {
        // id is a primitive and is always bound, never NULL; 0 is the value nullif handles.
        stmt.bindLong(1, entity.getId());
        // Each nullable string binds NULL when it is null, because binding a null string directly
        // would throw.
        if (entity.getPsdbh() == null) {
          // Each nullable field uses the same index in its bindNull and bindString calls. Moving a
          // field in the column list therefore means changing both numbers, and renaming its
          // column means changing the name read in queryByDlbh too.
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, entity.getPsdbh());
        }
        if (entity.getPcbmbh() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, entity.getPcbmbh());
        }
        if (entity.getPcbmmc() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, entity.getPcbmmc());
        }
        if (entity.getPrbmbh() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, entity.getPrbmbh());
        }
        if (entity.getPrbmmc() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, entity.getPrbmmc());
        }
        if (entity.getJsr() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, entity.getJsr());
        }
        if (entity.getPssqdbh() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, entity.getPssqdbh());
        }
        // Date fields go through DateConverters.formatIsoDateTime, and a null result is stored as
        // NULL. The text it writes must be readable by parseIsoDateTime in queryByDlbh, or the
        // date is not restored on reading.
        final String _tmp;
        // The converted text, not the date itself, is checked for null. Whatever formatIsoDateTime
        // returns for a given date decides whether the column gets NULL or text.
        _tmp = DateConverters.formatIsoDateTime(entity.getSdrq());
        if (_tmp == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = DateConverters.formatIsoDateTime(entity.getPsrq());
        if (_tmp_1 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp_1);
        }
        if (entity.getBz() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, entity.getBz());
        }
        if (entity.getClzt() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, entity.getClzt());
        }
        if (entity.getYsdjbh() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, entity.getYsdjbh());
        }
        // zje is bound as a double with no null branch. queryByDlbh reads it back with getFloat,
        // so only float precision survives a round trip.
        stmt.bindDouble(14, entity.getZje());
        // From bmbh to jbby3 (placeholders 15 to 26) every field is a nullable string with the
        // same null check.
        if (entity.getBmbh() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, entity.getBmbh());
        }
        if (entity.getSfysk() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, entity.getSfysk());
        }
        if (entity.getSfyfk() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, entity.getSfyfk());
        }
        if (entity.getZpdbh() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, entity.getZpdbh());
        }
        if (entity.getDjzjm() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, entity.getDjzjm());
        }
        if (entity.getYhmc() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, entity.getYhmc());
        }
        if (entity.getYwyxm() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, entity.getYwyxm());
        }
        if (entity.getTssm() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, entity.getTssm());
        }
        if (entity.getPzh() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, entity.getPzh());
        }
        if (entity.getJbby1() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, entity.getJbby1());
        }
        if (entity.getJbby2() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, entity.getJbby2());
        }
        if (entity.getJbby3() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, entity.getJbby3());
        }
        // jbby4 is a number column like zje: always bound, and read back as a float.
        stmt.bindDouble(27, entity.getJbby4());
        final String _tmp_2;
        // jhrq, placeholder 28, is the third date column and takes the same converter path as sdrq
        // and psrq. shrq at 32 follows the same path.
        _tmp_2 = DateConverters.formatIsoDateTime(entity.getJhrq());
        if (_tmp_2 == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, _tmp_2);
        }
        if (entity.getJhkdy() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, entity.getJhkdy());
        }
        if (entity.getJhjsr() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, entity.getJhjsr());
        }
        if (entity.getJhbz() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, entity.getJhbz());
        }
        final String _tmp_3;
        _tmp_3 = DateConverters.formatIsoDateTime(entity.getShrq());
        if (_tmp_3 == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, _tmp_3);
        }
        if (entity.getShr() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, entity.getShr());
        }
        if (entity.getShjsr() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, entity.getShjsr());
        }
        if (entity.getShbz() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, entity.getShbz());
        }
        // sfzdjz through jbby11, placeholders 36 to 47, are nullable strings again. The number
        // columns jbby12 and jbby13 come right after them.
        if (entity.getSfzdjz() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, entity.getSfzdjz());
        }
        if (entity.getJhclzt() == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, entity.getJhclzt());
        }
        if (entity.getShclzt() == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindString(38, entity.getShclzt());
        }
        if (entity.getCxypzzt() == null) {
          stmt.bindNull(39);
        } else {
          stmt.bindString(39, entity.getCxypzzt());
        }
        if (entity.getJhshzt() == null) {
          stmt.bindNull(40);
        } else {
          stmt.bindString(40, entity.getJhshzt());
        }
        if (entity.getJbby5() == null) {
          stmt.bindNull(41);
        } else {
          stmt.bindString(41, entity.getJbby5());
        }
        if (entity.getJbby6() == null) {
          stmt.bindNull(42);
        } else {
          stmt.bindString(42, entity.getJbby6());
        }
        if (entity.getJbby7() == null) {
          stmt.bindNull(43);
        } else {
          stmt.bindString(43, entity.getJbby7());
        }
        if (entity.getJbby8() == null) {
          stmt.bindNull(44);
        } else {
          stmt.bindString(44, entity.getJbby8());
        }
        if (entity.getJbby9() == null) {
          stmt.bindNull(45);
        } else {
          stmt.bindString(45, entity.getJbby9());
        }
        if (entity.getJbby10() == null) {
          stmt.bindNull(46);
        } else {
          stmt.bindString(46, entity.getJbby10());
        }
        if (entity.getJbby11() == null) {
          stmt.bindNull(47);
        } else {
          stmt.bindString(47, entity.getJbby11());
        }
        // jbby12 and jbby13 are numbers while jbby1..jbby11 are strings; the setter types and
        // cursor getters must keep that split.
        stmt.bindDouble(48, entity.getJbby12());
        stmt.bindDouble(49, entity.getJbby13());
        final String _tmp_4;
        // jbby14 and jbby15 are dates and use the same converter as sdrq and psrq.
        _tmp_4 = DateConverters.formatIsoDateTime(entity.getJbby14());
        if (_tmp_4 == null) {
          stmt.bindNull(50);
        } else {
          stmt.bindString(50, _tmp_4);
        }
        final String _tmp_5;
        _tmp_5 = DateConverters.formatIsoDateTime(entity.getJbby15());
        if (_tmp_5 == null) {
          stmt.bindNull(51);
        } else {
          stmt.bindString(51, _tmp_5);
        }
        if (entity.getSjdh1() == null) {
          stmt.bindNull(52);
        } else {
          stmt.bindString(52, entity.getSjdh1());
        }
        if (entity.getSjdh2() == null) {
          stmt.bindNull(53);
        } else {
          stmt.bindString(53, entity.getSjdh2());
        }
        if (entity.getSjdh3() == null) {
          stmt.bindNull(54);
        } else {
          stmt.bindString(54, entity.getSjdh3());
        }
        if (entity.getSjdh4() == null) {
          stmt.bindNull(55);
        } else {
          stmt.bindString(55, entity.getSjdh4());
        }
        if (entity.getUserid() == null) {
          stmt.bindNull(56);
        } else {
          stmt.bindString(56, entity.getUserid());
        }
        // usertime is stored as plain text, not through the date converter.
        if (entity.getUsertime() == null) {
          stmt.bindNull(57);
        } else {
          stmt.bindString(57, entity.getUsertime());
        }
        // dlbh is the last placeholder (58), and it is the column queryByDlbh filters on.
        if (entity.getDlbh() == null) {
          stmt.bindNull(58);
        } else {
          stmt.bindString(58, entity.getDlbh());
        }
      }
    };
    // Deletes by id only; the other fields of the passed row are ignored. If no row has that id,
    // nothing is removed and no error is raised.
    this.__deletionAdapterOfPsdjbxx = new EntityDeletionOrUpdateAdapter<Psdjbxx>(__db) {
      // Room compiles this text into the statement the adapter reuses on later delete calls.
      @Override
      public String createQuery() {
        return "DELETE FROM `psdjbxx` WHERE `id` = ?";
      }

      // handle calls this with the entity given to delete, just before it runs the statement.
      @Override
      public void bind(SupportSQLiteStatement stmt, Psdjbxx entity) {
        // Same id binding as the insert, but without nullif: a row with id 0 deletes only a stored
        // row keyed 0.
        stmt.bindLong(1, entity.getId());
      }
    };
  }

  // Runs the insert in its own transaction; if the insert throws, setTransactionSuccessful is
  // skipped and endTransaction rolls it back.
  @Override
  public long insert(final Psdjbxx row) {
    // beginTransaction sits before the try: if it throws, the finally is skipped, and
    // endTransaction is never called for a transaction that did not begin.
    __db.beginTransaction();
    try {
      // Returns the row id of the inserted or replacing row.
      long _result = __insertionAdapterOfPsdjbxx.insertAndReturnId(row);
      // Marked successful only after the insert has returned. Without this call, endTransaction
      // would roll back even an insert that worked.
      __db.setTransactionSuccessful();
      // Returning from inside the try still runs the finally. The value is already computed, and
      // the commit then happens in endTransaction.
      return _result;
    } finally {
      // Always ends the transaction, even on an exception, so the connection is never left inside
      // an open transaction.
      __db.endTransaction();
    }
  }

  // Reads every row with the given dlbh and maps all 58 columns; returns an empty list when
  // nothing matches, including when dlbh is null.
  @Override
  public List<Psdjbxx> queryByDlbh(final String dlbh) {
    // SELECT * is safe against column reordering here because every column is looked up by name
    // below, not by position.
    final String _sql = "SELECT * FROM psdjbxx WHERE dlbh = ?";
    // The statement comes from a shared pool and must be released in the finally block below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null argument is bound as NULL so the call does not throw. In SQL, dlbh = NULL is never
    // true, so the result is empty.
    if (dlbh == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, dlbh);
    }
    // Not wrapped in a transaction, unlike insert and delete.
    final Cursor _cursor = __db.query(_statement);
    try {
      // getColumnIndexOrThrow throws IllegalArgumentException if a column is missing from SELECT
      // *, so the table must keep every column name read here.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      // All indexes are resolved once, before the loop, and reused for every row, so each row
      // costs no name lookups.
      final int _cursorIndexOfPsdbh = _cursor.getColumnIndexOrThrow("psdbh");
      final int _cursorIndexOfPcbmbh = _cursor.getColumnIndexOrThrow("pcbmbh");
      final int _cursorIndexOfPcbmmc = _cursor.getColumnIndexOrThrow("pcbmmc");
      final int _cursorIndexOfPrbmbh = _cursor.getColumnIndexOrThrow("prbmbh");
      final int _cursorIndexOfPrbmmc = _cursor.getColumnIndexOrThrow("prbmmc");
      final int _cursorIndexOfJsr = _cursor.getColumnIndexOrThrow("jsr");
      final int _cursorIndexOfPssqdbh = _cursor.getColumnIndexOrThrow("pssqdbh");
      final int _cursorIndexOfSdrq = _cursor.getColumnIndexOrThrow("sdrq");
      final int _cursorIndexOfPsrq = _cursor.getColumnIndexOrThrow("psrq");
      final int _cursorIndexOfBz = _cursor.getColumnIndexOrThrow("bz");
      final int _cursorIndexOfClzt = _cursor.getColumnIndexOrThrow("clzt");
      final int _cursorIndexOfYsdjbh = _cursor.getColumnIndexOrThrow("ysdjbh");
      // zje, jbby4, jbby12 and jbby13 are the four number columns and are read with getFloat. The
      // six date columns go through parseIsoDateTime, and every other column uses getString.
      final int _cursorIndexOfZje = _cursor.getColumnIndexOrThrow("zje");
      final int _cursorIndexOfBmbh = _cursor.getColumnIndexOrThrow("bmbh");
      final int _cursorIndexOfSfysk = _cursor.getColumnIndexOrThrow("sfysk");
      final int _cursorIndexOfSfyfk = _cursor.getColumnIndexOrThrow("sfyfk");
      final int _cursorIndexOfZpdbh = _cursor.getColumnIndexOrThrow("zpdbh");
      final int _cursorIndexOfDjzjm = _cursor.getColumnIndexOrThrow("djzjm");
      final int _cursorIndexOfYhmc = _cursor.getColumnIndexOrThrow("yhmc");
      final int _cursorIndexOfYwyxm = _cursor.getColumnIndexOrThrow("ywyxm");
      final int _cursorIndexOfTssm = _cursor.getColumnIndexOrThrow("tssm");
      final int _cursorIndexOfPzh = _cursor.getColumnIndexOrThrow("pzh");
      final int _cursorIndexOfJbby1 = _cursor.getColumnIndexOrThrow("jbby1");
      final int _cursorIndexOfJbby2 = _cursor.getColumnIndexOrThrow("jbby2");
      final int _cursorIndexOfJbby3 = _cursor.getColumnIndexOrThrow("jbby3");
      final int _cursorIndexOfJbby4 = _cursor.getColumnIndexOrThrow("jbby4");
      final int _cursorIndexOfJhrq = _cursor.getColumnIndexOrThrow("jhrq");
      final int _cursorIndexOfJhkdy = _cursor.getColumnIndexOrThrow("jhkdy");
      final int _cursorIndexOfJhjsr = _cursor.getColumnIndexOrThrow("jhjsr");
      final int _cursorIndexOfJhbz = _cursor.getColumnIndexOrThrow("jhbz");
      final int _cursorIndexOfShrq = _cursor.getColumnIndexOrThrow("shrq");
      final int _cursorIndexOfShr = _cursor.getColumnIndexOrThrow("shr");
      final int _cursorIndexOfShjsr = _cursor.getColumnIndexOrThrow("shjsr");
      final int _cursorIndexOfShbz = _cursor.getColumnIndexOrThrow("shbz");
      final int _cursorIndexOfSfzdjz = _cursor.getColumnIndexOrThrow("sfzdjz");
      final int _cursorIndexOfJhclzt = _cursor.getColumnIndexOrThrow("jhclzt");
      final int _cursorIndexOfShclzt = _cursor.getColumnIndexOrThrow("shclzt");
      final int _cursorIndexOfCxypzzt = _cursor.getColumnIndexOrThrow("cxypzzt");
      final int _cursorIndexOfJhshzt = _cursor.getColumnIndexOrThrow("jhshzt");
      final int _cursorIndexOfJbby5 = _cursor.getColumnIndexOrThrow("jbby5");
      final int _cursorIndexOfJbby6 = _cursor.getColumnIndexOrThrow("jbby6");
      final int _cursorIndexOfJbby7 = _cursor.getColumnIndexOrThrow("jbby7");
      final int _cursorIndexOfJbby8 = _cursor.getColumnIndexOrThrow("jbby8");
      final int _cursorIndexOfJbby9 = _cursor.getColumnIndexOrThrow("jbby9");
      final int _cursorIndexOfJbby10 = _cursor.getColumnIndexOrThrow("jbby10");
      final int _cursorIndexOfJbby11 = _cursor.getColumnIndexOrThrow("jbby11");
      final int _cursorIndexOfJbby12 = _cursor.getColumnIndexOrThrow("jbby12");
      final int _cursorIndexOfJbby13 = _cursor.getColumnIndexOrThrow("jbby13");
      final int _cursorIndexOfJbby14 = _cursor.getColumnIndexOrThrow("jbby14");
      final int _cursorIndexOfJbby15 = _cursor.getColumnIndexOrThrow("jbby15");
      final int _cursorIndexOfSjdh1 = _cursor.getColumnIndexOrThrow("sjdh1");
      final int _cursorIndexOfSjdh2 = _cursor.getColumnIndexOrThrow("sjdh2");
      final int _cursorIndexOfSjdh3 = _cursor.getColumnIndexOrThrow("sjdh3");
      final int _cursorIndexOfSjdh4 = _cursor.getColumnIndexOrThrow("sjdh4");
      final int _cursorIndexOfUserid = _cursor.getColumnIndexOrThrow("userid");
      final int _cursorIndexOfUsertime = _cursor.getColumnIndexOrThrow("usertime");
      final int _cursorIndexOfDlbh = _cursor.getColumnIndexOrThrow("dlbh");
      // Sized to the row count so the list does not grow while rows are added.
      final List<Psdjbxx> _result = new ArrayList<Psdjbxx>(_cursor.getCount());
      // moveToNext starts before the first row and returns false past the last. A query with no
      // matches, such as a null dlbh, skips the loop and returns an empty list sized 0. With 3
      // matches the loop runs three times and the list holds 3 items.
      while(_cursor.moveToNext()) {
        final Psdjbxx _item;
        // A fresh entity for each row, filled through its setters one column at a time in the same
        // order as the bind indexes in the insert adapter.
        _item = new Psdjbxx();
        final long _tmpId;
        // A NULL id reads as 0 through getLong.
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpPsdbh;
        // getString returns null for a NULL column, so a string field that was null when written
        // comes back null, and an empty string stays distinct from null.
        _tmpPsdbh = _cursor.getString(_cursorIndexOfPsdbh);
        _item.setPsdbh(_tmpPsdbh);
        final String _tmpPcbmbh;
        _tmpPcbmbh = _cursor.getString(_cursorIndexOfPcbmbh);
        _item.setPcbmbh(_tmpPcbmbh);
        final String _tmpPcbmmc;
        _tmpPcbmmc = _cursor.getString(_cursorIndexOfPcbmmc);
        _item.setPcbmmc(_tmpPcbmmc);
        final String _tmpPrbmbh;
        _tmpPrbmbh = _cursor.getString(_cursorIndexOfPrbmbh);
        _item.setPrbmbh(_tmpPrbmbh);
        final String _tmpPrbmmc;
        _tmpPrbmmc = _cursor.getString(_cursorIndexOfPrbmmc);
        _item.setPrbmmc(_tmpPrbmmc);
        final String _tmpJsr;
        _tmpJsr = _cursor.getString(_cursorIndexOfJsr);
        _item.setJsr(_tmpJsr);
        final String _tmpPssqdbh;
        _tmpPssqdbh = _cursor.getString(_cursorIndexOfPssqdbh);
        _item.setPssqdbh(_tmpPssqdbh);
        // Date text read here is turned back into a date by parseIsoDateTime; it must match the
        // text formatIsoDateTime writes.
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfSdrq);
        _item.setSdrq(DateConverters.parseIsoDateTime(_tmp));
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfPsrq);
        _item.setPsrq(DateConverters.parseIsoDateTime(_tmp_1));
        final String _tmpBz;
        _tmpBz = _cursor.getString(_cursorIndexOfBz);
        _item.setBz(_tmpBz);
        final String _tmpClzt;
        _tmpClzt = _cursor.getString(_cursorIndexOfClzt);
        _item.setClzt(_tmpClzt);
        final String _tmpYsdjbh;
        _tmpYsdjbh = _cursor.getString(_cursorIndexOfYsdjbh);
        _item.setYsdjbh(_tmpYsdjbh);
        final float _tmpZje;
        // getFloat returns 0 for a NULL column, so a stored NULL and a stored 0 look the same in
        // the entity.
        _tmpZje = _cursor.getFloat(_cursorIndexOfZje);
        _item.setZje(_tmpZje);
        final String _tmpBmbh;
        _tmpBmbh = _cursor.getString(_cursorIndexOfBmbh);
        _item.setBmbh(_tmpBmbh);
        final String _tmpSfysk;
        _tmpSfysk = _cursor.getString(_cursorIndexOfSfysk);
        _item.setSfysk(_tmpSfysk);
        final String _tmpSfyfk;
        _tmpSfyfk = _cursor.getString(_cursorIndexOfSfyfk);
        _item.setSfyfk(_tmpSfyfk);
        final String _tmpZpdbh;
        _tmpZpdbh = _cursor.getString(_cursorIndexOfZpdbh);
        _item.setZpdbh(_tmpZpdbh);
        final String _tmpDjzjm;
        _tmpDjzjm = _cursor.getString(_cursorIndexOfDjzjm);
        _item.setDjzjm(_tmpDjzjm);
        final String _tmpYhmc;
        _tmpYhmc = _cursor.getString(_cursorIndexOfYhmc);
        _item.setYhmc(_tmpYhmc);
        final String _tmpYwyxm;
        _tmpYwyxm = _cursor.getString(_cursorIndexOfYwyxm);
        _item.setYwyxm(_tmpYwyxm);
        final String _tmpTssm;
        _tmpTssm = _cursor.getString(_cursorIndexOfTssm);
        _item.setTssm(_tmpTssm);
        final String _tmpPzh;
        _tmpPzh = _cursor.getString(_cursorIndexOfPzh);
        _item.setPzh(_tmpPzh);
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
        // jbby4 is read with getFloat like zje, so a NULL there also comes back as 0.
        _tmpJbby4 = _cursor.getFloat(_cursorIndexOfJbby4);
        _item.setJbby4(_tmpJbby4);
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfJhrq);
        // jhrq, and below it shrq, jbby14 and jbby15, are parsed the same way as sdrq. Each reads
        // the text that formatIsoDateTime wrote at its placeholder.
        _item.setJhrq(DateConverters.parseIsoDateTime(_tmp_2));
        final String _tmpJhkdy;
        _tmpJhkdy = _cursor.getString(_cursorIndexOfJhkdy);
        _item.setJhkdy(_tmpJhkdy);
        final String _tmpJhjsr;
        _tmpJhjsr = _cursor.getString(_cursorIndexOfJhjsr);
        _item.setJhjsr(_tmpJhjsr);
        final String _tmpJhbz;
        _tmpJhbz = _cursor.getString(_cursorIndexOfJhbz);
        _item.setJhbz(_tmpJhbz);
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfShrq);
        _item.setShrq(DateConverters.parseIsoDateTime(_tmp_3));
        final String _tmpShr;
        _tmpShr = _cursor.getString(_cursorIndexOfShr);
        _item.setShr(_tmpShr);
        final String _tmpShjsr;
        _tmpShjsr = _cursor.getString(_cursorIndexOfShjsr);
        _item.setShjsr(_tmpShjsr);
        final String _tmpShbz;
        _tmpShbz = _cursor.getString(_cursorIndexOfShbz);
        _item.setShbz(_tmpShbz);
        final String _tmpSfzdjz;
        _tmpSfzdjz = _cursor.getString(_cursorIndexOfSfzdjz);
        _item.setSfzdjz(_tmpSfzdjz);
        final String _tmpJhclzt;
        _tmpJhclzt = _cursor.getString(_cursorIndexOfJhclzt);
        _item.setJhclzt(_tmpJhclzt);
        final String _tmpShclzt;
        _tmpShclzt = _cursor.getString(_cursorIndexOfShclzt);
        _item.setShclzt(_tmpShclzt);
        final String _tmpCxypzzt;
        _tmpCxypzzt = _cursor.getString(_cursorIndexOfCxypzzt);
        _item.setCxypzzt(_tmpCxypzzt);
        final String _tmpJhshzt;
        _tmpJhshzt = _cursor.getString(_cursorIndexOfJhshzt);
        _item.setJhshzt(_tmpJhshzt);
        final String _tmpJbby5;
        _tmpJbby5 = _cursor.getString(_cursorIndexOfJbby5);
        _item.setJbby5(_tmpJbby5);
        final String _tmpJbby6;
        _tmpJbby6 = _cursor.getString(_cursorIndexOfJbby6);
        _item.setJbby6(_tmpJbby6);
        final String _tmpJbby7;
        _tmpJbby7 = _cursor.getString(_cursorIndexOfJbby7);
        _item.setJbby7(_tmpJbby7);
        final String _tmpJbby8;
        _tmpJbby8 = _cursor.getString(_cursorIndexOfJbby8);
        _item.setJbby8(_tmpJbby8);
        final String _tmpJbby9;
        _tmpJbby9 = _cursor.getString(_cursorIndexOfJbby9);
        _item.setJbby9(_tmpJbby9);
        final String _tmpJbby10;
        _tmpJbby10 = _cursor.getString(_cursorIndexOfJbby10);
        _item.setJbby10(_tmpJbby10);
        final String _tmpJbby11;
        _tmpJbby11 = _cursor.getString(_cursorIndexOfJbby11);
        _item.setJbby11(_tmpJbby11);
        final float _tmpJbby12;
        // jbby12 and jbby13, placeholders 48 and 49 on the write side, use the same getFloat read
        // as zje, so a NULL there also becomes 0.
        _tmpJbby12 = _cursor.getFloat(_cursorIndexOfJbby12);
        _item.setJbby12(_tmpJbby12);
        final float _tmpJbby13;
        _tmpJbby13 = _cursor.getFloat(_cursorIndexOfJbby13);
        _item.setJbby13(_tmpJbby13);
        final String _tmp_4;
        _tmp_4 = _cursor.getString(_cursorIndexOfJbby14);
        _item.setJbby14(DateConverters.parseIsoDateTime(_tmp_4));
        final String _tmp_5;
        _tmp_5 = _cursor.getString(_cursorIndexOfJbby15);
        _item.setJbby15(DateConverters.parseIsoDateTime(_tmp_5));
        final String _tmpSjdh1;
        _tmpSjdh1 = _cursor.getString(_cursorIndexOfSjdh1);
        _item.setSjdh1(_tmpSjdh1);
        final String _tmpSjdh2;
        _tmpSjdh2 = _cursor.getString(_cursorIndexOfSjdh2);
        _item.setSjdh2(_tmpSjdh2);
        final String _tmpSjdh3;
        _tmpSjdh3 = _cursor.getString(_cursorIndexOfSjdh3);
        _item.setSjdh3(_tmpSjdh3);
        final String _tmpSjdh4;
        _tmpSjdh4 = _cursor.getString(_cursorIndexOfSjdh4);
        _item.setSjdh4(_tmpSjdh4);
        final String _tmpUserid;
        _tmpUserid = _cursor.getString(_cursorIndexOfUserid);
        _item.setUserid(_tmpUserid);
        final String _tmpUsertime;
        _tmpUsertime = _cursor.getString(_cursorIndexOfUsertime);
        // usertime is read as plain text, as it was bound, so no converter runs on it in either
        // direction.
        _item.setUsertime(_tmpUsertime);
        final String _tmpDlbh;
        _tmpDlbh = _cursor.getString(_cursorIndexOfDlbh);
        _item.setDlbh(_tmpDlbh);
        // Rows are added in the order the cursor gives them. The query has no ORDER BY, so that
        // order is whatever SQLite returns.
        _result.add(_item);
      }
      // The list holds new entity objects; changing them does not change the table until they are
      // passed to insert.
      return _result;
    } finally {
      // The cursor is closed before the statement goes back to the pool, on success or on error.
      // The statement must not be used after release.
      _cursor.close();
      _statement.release();
    }
  }

  // Runs in its own transaction, like insert, so an exception rolls back the delete.
  @Override
  public void delete(final Psdjbxx row) {
    // As in insert, beginTransaction sits before the try, so only a transaction that really began
    // is ended in the finally.
    __db.beginTransaction();
    try {
      // The count of deleted rows that handle returns is dropped, so callers cannot tell whether a
      // row matched.
      __deletionAdapterOfPsdjbxx.handle(row);
      // Committed only if handle returned normally. If it threw, this line is skipped and
      // endTransaction undoes the delete.
      __db.setTransactionSuccessful();
    } finally {
      // Runs whether or not handle threw, so each beginTransaction here is matched by exactly one
      // endTransaction.
      __db.endTransaction();
    }
  }
}
