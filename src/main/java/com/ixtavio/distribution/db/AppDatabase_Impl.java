/*
 * Defines the SQLite schema of 19 tables and supplies the hooks that Room's open helper calls to
 * create, drop, validate and open the database file. It also offers a clear-all operation and DAO
 * instances that are created on first use. createOpenHelper wraps an anonymous
 * RoomOpenHelper.Delegate. That delegate's createAllTables, dropAllTables and validateMigration
 * must describe exactly the same columns, and its identity hash is both written into
 * room_master_table and passed to RoomOpenHelper. onOpen binds the live connection to mDatabase
 * and prepares the invalidation tracker, whose table list comes from createInvalidationTracker.
 * Five places name the tables (creation, drop, validation, the tracker list and clearAllTables),
 * so a table change must be made in all of them.
 */
package com.ixtavio.distribution.db;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.db.SupportSQLiteOpenHelper;
import android.arch.persistence.room.DatabaseConfiguration;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomOpenHelper;
import android.arch.persistence.room.util.TableInfo;

import app.db.dao.CzryjbqkDao;
import app.db.dao.CzryjbqkDaoImpl;
import app.db.dao.GysjbxxDao;
import app.db.dao.GysjbxxDaoImpl;
import app.db.dao.JgszDao;
import app.db.dao.JgszDaoImpl;
import app.db.dao.KhjbxxDao;
import app.db.dao.KhjbxxDaoImpl;
import app.db.dao.PcdjbxxDao;
import app.db.dao.PcdjbxxDaoImpl;
import app.db.dao.PcdmxxxDao;
import app.db.dao.PcdmxxxDaoImpl;
import app.db.dao.PsdjbxxDao;
import app.db.dao.PsdjbxxDaoImpl;
import app.db.dao.PsdmxxxDao;
import app.db.dao.PsdmxxxDaoImpl;
import app.db.dao.ShrkdjbxxDao;
import app.db.dao.ShrkdjbxxDaoImpl;
import app.db.dao.ShrkdmxxxDao;
import app.db.dao.ShrkdmxxxDaoImpl;
import app.db.dao.SpxsdjbxxDao;
import app.db.dao.SpxsdjbxxDaoImpl;
import app.db.dao.SpxsdmxxxDao;
import app.db.dao.SpxsdmxxxDaoImpl;
import app.db.dao.YcljbxxDao;
import app.db.dao.YcljbxxDaoImpl;
import app.db.dao.YhbmqxszDao;
import app.db.dao.YhbmqxszDao_Impl;

import java.util.HashMap;
import java.util.HashSet;

/**
 * Concrete database class: it builds the open helper and invalidation tracker the parent class
 * asks for, and keeps one cached DAO per getter in the fields below. Every DAO is constructed with
 * this instance as its only argument, and a getter keeps returning the same object once it has
 * built one.
 */
public class AppDatabase_Impl extends AppDatabase {
    /**
     * Filled by getCzryjbqkDao and null until its first call. The field is volatile so that a
     * thread reading it outside the getter's lock sees either null or a fully constructed DAO, and
     * never a reference whose constructor writes are not yet visible.
     */
    public volatile CzryjbqkDao czryjbqkDao;

    /**
     * Cache for getGysjbxxDao. It is volatile for the same reason as the other DAO fields: the
     * getter reads it once without holding the lock.
     */
    public volatile GysjbxxDao gysjbxxDao;

    /**
     * Cache for getJgszDao; null until the getter first builds a JgszDaoImpl.
     */
    public volatile JgszDao jgszDao;

    /**
     * Cache for getShrkdjbxxDao. Only the getter assigns it in the shown code, and it does so
     * under the instance lock.
     */
    public volatile ShrkdjbxxDao shrkdjbxxDao;

    /**
     * Cache for getShrkdmxxxDao; null until that getter first runs.
     */
    public volatile ShrkdmxxxDao shrkdmxxxDao;

    /**
     * Cache for getYcljbxxDao, filled with a YcljbxxDaoImpl built around this database.
     */
    public volatile YcljbxxDao ycljbxxDao;

    /**
     * Cache for getYhbmqxszDao. Because the field is public it can also be assigned from outside;
     * the getter then returns whatever non-null value it finds and builds nothing.
     */
    public volatile YhbmqxszDao yhbmqxszDao;

    /**
     * Cache for getSpxsdjbxxDao; volatile so that the unlocked first read in the getter works
     * correctly.
     */
    public volatile SpxsdjbxxDao spxsdjbxxDao;

    /**
     * Cache for getSpxsdmxxxDao; null until the getter creates a SpxsdmxxxDaoImpl.
     */
    public volatile SpxsdmxxxDao spxsdmxxxDao;

    /**
     * Cache for getPcdjbxxDao, written once under the lock and read freely afterwards.
     */
    public volatile PcdjbxxDao pcdjbxxDao;

    /**
     * Cache for getPcdmxxxDao; follows the same lazy, double-checked filling as the other DAO
     * fields.
     */
    public volatile PcdmxxxDao pcdmxxxDao;

    /**
     * Cache for getKhjbxxDao; null until the getter builds a KhjbxxDaoImpl.
     */
    public volatile KhjbxxDao khjbxxDao;

    /**
     * Cache for getPsdjbxxDao, filled by its getter on first use.
     */
    public volatile PsdjbxxDao psdjbxxDao;

    /**
     * Cache for getPsdmxxxDao, the last of the fourteen lazily filled DAO fields.
     */
    public volatile PsdmxxxDao psdmxxxDao;

    /**
     * The parent class calls this during initialisation with the builder's configuration. It
     * returns a helper that has not yet opened the file. The delegate's create, upgrade, validate
     * and open hooks run only when something first asks the helper for a database, as
     * clearAllTables does through getWritableDatabase.
     */
    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The delegate is built with schema version 41, which RoomOpenHelper hands to the SQLite
        // helper to decide between creating the file and upgrading or downgrading it. The hash
        // given as the constructor's last argument is what RoomOpenHelper checks room_master_table
        // against on open.
        final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(41) {
            // Runs on a brand-new file, and again after dropAllTables when a missing migration
            // falls back to a destructive rebuild. IF NOT EXISTS stops a second run from failing
            // on tables that are still there, but it also leaves those tables as they are, so it
            // cannot reshape a table whose columns differ.
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // 13 columns. Only the id is NOT NULL; every other column is nullable TEXT. With
                // AUTOINCREMENT, SQLite does not reuse an id even after its row, or every row, is
                // deleted, because the highest id handed out is kept in sqlite_sequence.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `czryjbqk` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `yhbh` TEXT, `yhmc` TEXT, `dlbh` TEXT, `dlmm` TEXT, `sfty` TEXT, `by73` TEXT, `by82` TEXT, `by102` TEXT, `by108` TEXT, `by114` TEXT, `by130` TEXT, `by190` TEXT)");
                // 31 columns. The REAL and INTEGER columns (yxqzzgje, xyjf, yqzje, zq, by7, by8,
                // by9) are NOT NULL, so inserting null into any of them is rejected; the
                // validation map marks exactly these seven as notNull. BY10 is written in upper
                // case here and must be written the same way in the validation map.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `gysjbxx` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `gysbh` TEXT, `gysmc` TEXT, `jc` TEXT, `py` TEXT, `lxr` TEXT, `dh` TEXT, `xx` TEXT, `jycs` TEXT, `khyh` TEXT, `yhzh` TEXT, `czhm` TEXT, `yxqzzgje` REAL NOT NULL, `bz` TEXT, `xydj` TEXT, `bmbh` TEXT, `xyjf` REAL NOT NULL, `sfty` TEXT, `yqzje` REAL NOT NULL, `jsfs` TEXT, `zq` INTEGER NOT NULL, `by1` TEXT, `by2` TEXT, `by3` TEXT, `by4` TEXT, `by5` TEXT, `by6` TEXT, `by7` REAL NOT NULL, `by8` REAL NOT NULL, `by9` REAL NOT NULL, `BY10` TEXT)");
                // 44 columns. Besides id, only kqdzgje and by5 are NOT NULL REAL; all the rest are
                // nullable TEXT, so a missing value is stored as NULL rather than rejected.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `jgsz` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `bmbh` TEXT, `fbmbh` TEXT, `bmmc` TEXT, `py` TEXT, `dz` TEXT, `lxdh` TEXT, `lxr` TEXT, `sfbmc` TEXT, `sfcp` TEXT, `sfpszx` TEXT, `sfjm` TEXT, `xgsj` TEXT, `kqdzgje` REAL NOT NULL, `sfxz` TEXT, `by1` TEXT, `by2` TEXT, `by3` TEXT, `by4` TEXT, `by5` REAL NOT NULL, `sfck` TEXT, `by6` TEXT, `by7` TEXT, `by8` TEXT, `by9` TEXT, `by10` TEXT, `by11` TEXT, `by12` TEXT, `by13` TEXT, `by14` TEXT, `by15` TEXT, `wxzfid` TEXT, `wxfdmc` TEXT, `zfbappid` TEXT, `zffwqdz` TEXT, `wxgzh` TEXT, `wxysid` TEXT, `wxfdbh` TEXT, `yhyfwqdz` TEXT, `by16` TEXT, `by17` TEXT, `by18` TEXT, `by19` TEXT, `by20` TEXT)");
                // 23 columns, with sjcgzje, kcfs and jbby4 as the NOT NULL REAL columns. jbby4 is
                // numeric here, unlike the jbby4 of pcdjbxx, which is TEXT.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `shrkdjbxx` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `rkdbh` TEXT, `sjcgzje` REAL NOT NULL, `sjgjrq` TEXT, `ysdh` TEXT, `kfxh` TEXT, `kfyy` TEXT, `kcfs` REAL NOT NULL, `clzt` TEXT, `gysbh` TEXT, `gysmc` TEXT, `jsr` TEXT, `sfzf` TEXT, `bmbh` TEXT, `rkbmbh` TEXT, `rkbmmc` TEXT, `djzjm` TEXT, `jbby1` TEXT, `jbby2` TEXT, `jbby3` TEXT, `jbby4` REAL NOT NULL, `jbby5` TEXT, `dlbh` TEXT)");
                // 41 columns: fifteen NOT NULL REAL columns plus the NOT NULL INTEGER
                // shrkdjbxx_id. No FOREIGN KEY clause ties shrkdjbxx_id to shrkdjbxx, so SQLite
                // accepts any number there and deleting a shrkdjbxx row removes nothing from this
                // table.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `shrkdmxxx` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `xh` TEXT, `rkdbh` TEXT, `yclbh` TEXT, `yclmc` TEXT, `dw` TEXT, `gg` TEXT, `tm` TEXT, `py` TEXT, `ckjg` REAL NOT NULL, `cgjg` REAL NOT NULL, `cgsl` REAL NOT NULL, `xj` REAL NOT NULL, `sfzs` TEXT, `sslb` TEXT, `xbzsl` REAL NOT NULL, `dbzsl` REAL NOT NULL, `syzjldw` TEXT, `dwzhl` REAL NOT NULL, `dhsl` REAL NOT NULL, `jyfjj` REAL NOT NULL, `cbxj` REAL NOT NULL, `mxby1` TEXT, `mxby2` TEXT, `mxby3` TEXT, `mxby4` REAL NOT NULL, `mxby5` TEXT, `mxbmbh` TEXT, `mxbmmc` TEXT, `mxgysmd` TEXT, `mxby6` TEXT, `mxby7` TEXT, `mxby8` TEXT, `mxby9` TEXT, `mxby10` TEXT, `mxby11` REAL NOT NULL, `mxby12` REAL NOT NULL, `mxby13` REAL NOT NULL, `mxby14` REAL NOT NULL, `mxby15` TEXT, `shrkdjbxx_id` INTEGER NOT NULL)");
                // 48 columns. Fourteen besides id are NOT NULL: ckjg, dwzhl, psjg, tgj, by8, by15,
                // yssj1 to yssj5, by19 and by20 as REAL, and bzts as INTEGER.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `ycljbxx` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `yclbh` TEXT, `yclmc` TEXT, `ckjg` REAL NOT NULL, `py` TEXT, `tm` TEXT, `gg` TEXT, `cd` TEXT, `dw` TEXT, `sslb` TEXT, `bzts` INTEGER NOT NULL, `sfsg` TEXT, `sfps` TEXT, `sfcbhs` TEXT, `sfmrgj` TEXT, `sfxj` TEXT, `sfjg` TEXT, `syzjldw` TEXT, `dwzhl` REAL NOT NULL, `psjg` REAL NOT NULL, `tgj` REAL NOT NULL, `by1` TEXT, `by2` TEXT, `by3` TEXT, `by4` TEXT, `by5` TEXT, `by6` TEXT, `by7` TEXT, `by8` REAL NOT NULL, `xgsj` TEXT, `lbmc` TEXT, `sptxm` TEXT, `by10` TEXT, `by11` TEXT, `by12` TEXT, `by13` TEXT, `by14` TEXT, `by15` REAL NOT NULL, `yssj1` REAL NOT NULL, `yssj2` REAL NOT NULL, `yssj3` REAL NOT NULL, `yssj4` REAL NOT NULL, `yssj5` REAL NOT NULL, `by16` TEXT, `by17` TEXT, `by18` TEXT, `by19` REAL NOT NULL, `by20` REAL NOT NULL)");
                // 9 columns. Every other table with an xh column declares it TEXT, but here xh is
                // INTEGER NOT NULL, and its validation entry has to say so.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `yhbmqxsz` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `xh` INTEGER NOT NULL, `yhbh` TEXT, `bmbh` TEXT, `bmmc` TEXT, `fbmbh` TEXT, `sfjm` TEXT, `sfpszx` TEXT, `sfxz` TEXT)");
                // 29 columns. ys, ss, bdfkje and rqje are NOT NULL REAL, and every other column
                // besides id is nullable TEXT.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `spxsdjbxx` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `xsdh` TEXT, `djzjm` TEXT, `xsrq` TEXT, `ys` REAL NOT NULL, `ss` REAL NOT NULL, `clzt` TEXT, `sfzf` TEXT, `bdfkje` REAL NOT NULL, `rqje` REAL NOT NULL, `yhbh` TEXT, `bmbh` TEXT, `bmmc` TEXT, `khbh` TEXT, `khmc` TEXT, `dz` TEXT, `jsr` TEXT, `khdj` TEXT, `ssqy` TEXT, `lxr` TEXT, `lxdh` TEXT, `yhmc` TEXT, `ywyxm` TEXT, `tssm` TEXT, `bz` TEXT, `jbby1` TEXT, `jbby2` TEXT, `jbby3` TEXT, `dlbh` TEXT)");
                // 27 columns: eight NOT NULL REAL columns plus the NOT NULL INTEGER spxsdjbxx_id.
                // That column, like the other *_id columns, has no FOREIGN KEY clause, so SQLite
                // enforces no relation to spxsdjbxx.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `spxsdmxxx` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `xh` TEXT, `xsdh` TEXT, `yclbh` TEXT, `yclmc` TEXT, `sslb` TEXT, `gg` TEXT, `dw` TEXT, `ckjg` REAL NOT NULL, `dj` REAL NOT NULL, `xbzsl` REAL NOT NULL, `syzjldw` TEXT, `dwzhl` REAL NOT NULL, `dbzsl` REAL NOT NULL, `sl` REAL NOT NULL, `xj` REAL NOT NULL, `py` TEXT, `tm` TEXT, `sfzs` TEXT, `zsyy` TEXT, `sfzdcbj` TEXT, `zdkdj` REAL NOT NULL, `by1` TEXT, `by2` TEXT, `by3` TEXT, `by4` TEXT, `spxsdjbxx_id` INTEGER NOT NULL)");
                // 17 columns, where only jbby5 is NOT NULL REAL. jbby4 is TEXT here, although
                // shrkdjbxx and psdjbxx declare a jbby4 as REAL NOT NULL, so a column name does
                // not fix its type across tables.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `pcdjbxx` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `pcdbh` TEXT, `pcrq` TEXT, `pcbmbh` TEXT, `pcbmmc` TEXT, `jsr` TEXT, `bz` TEXT, `clzt` TEXT, `ysdjbh` TEXT, `bmbh` TEXT, `djzjm` TEXT, `jbby1` TEXT, `jbby2` TEXT, `jbby3` TEXT, `jbby4` TEXT, `jbby5` REAL NOT NULL, `dlbh` TEXT)");
                // 37 columns. Fifteen REAL columns and pcdjbxx_id are NOT NULL; like the other
                // detail tables it declares no FOREIGN KEY clause.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `pcdmxxx` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `xh` TEXT, `pcdbh` TEXT, `yclbh` TEXT, `yclmc` TEXT, `py` TEXT, `tm` TEXT, `dw` TEXT, `gg` TEXT, `ckjg` REAL NOT NULL, `yykcsl` REAL NOT NULL, `yykcje` REAL NOT NULL, `splpsl` REAL NOT NULL, `spcpsl` REAL NOT NULL, `sjkcje` REAL NOT NULL, `cesl` REAL NOT NULL, `sslb` TEXT, `syzjldw` TEXT, `dwzhl` REAL NOT NULL, `ceje` REAL NOT NULL, `lspcsl` REAL NOT NULL, `zxsl` REAL NOT NULL, `pcxj` REAL NOT NULL, `yclkw` TEXT, `pcdmxby1` TEXT, `pcdmxby2` TEXT, `pcdmxby3` TEXT, `pcdmxby4` TEXT, `pcdmxby5` TEXT, `pcdmxby6` TEXT, `pcdmxby7` REAL NOT NULL, `pcdmxby8` REAL NOT NULL, `pcdmxby9` REAL NOT NULL, `pcdmxby10` TEXT, `lbdm` TEXT, `lbmc` TEXT, `pcdjbxx_id` INTEGER NOT NULL)");
                // 45 columns. qkje, by7 and by8 are NOT NULL REAL, and zq and lsfdsl are NOT NULL
                // INTEGER; the other 39 besides id are nullable TEXT.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `khjbxx` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `khbh` TEXT, `khmc` TEXT, `lxr` TEXT, `lxdh` TEXT, `qkje` REAL NOT NULL, `py` TEXT, `dz` TEXT, `sfty` TEXT, `dj` TEXT, `ssqy` TEXT, `by1` TEXT, `by2` TEXT, `by3` TEXT, `by4` TEXT, `by5` TEXT, `by6` TEXT, `by7` REAL NOT NULL, `by8` REAL NOT NULL, `yb` TEXT, `shdz` TEXT, `dh` TEXT, `cz` TEXT, `jsfs` TEXT, `zq` INTEGER NOT NULL, `cchzrq` TEXT, `tdhrq` TEXT, `lsfdsl` INTEGER NOT NULL, `xydj` TEXT, `fr` TEXT, `frgh` TEXT, `frsj` TEXT, `frqq` TEXT, `frsr` TEXT, `jl` TEXT, `jlgh` TEXT, `jlsj` TEXT, `jlqq` TEXT, `jlsr` TEXT, `cgfzr` TEXT, `cgfzrgh` TEXT, `cgfzrsj` TEXT, `cgfzrqq` TEXT, `cgfzrsr` TEXT, `bz` TEXT)");
                // 5 columns, all nullable TEXT apart from id. No unique index is declared, so
                // several rows may carry the same khbh and bmbh pair.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `khssbm` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `xh` TEXT, `khbh` TEXT, `bmbh` TEXT, `bmmc` TEXT)");
                // 22 columns. ydsj, scsj, zgsj and zdsj are NOT NULL REAL. by1 to by7 are all TEXT
                // here, whereas mdsjsz declares its by1 and by2 as REAL.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `khsjsz` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `xh` TEXT, `khbh` TEXT, `yclbh` TEXT, `yclmc` TEXT, `py` TEXT, `tm` TEXT, `gg` TEXT, `dw` TEXT, `ydsj` REAL NOT NULL, `scsj` REAL NOT NULL, `zgsj` REAL NOT NULL, `zdsj` REAL NOT NULL, `dyckdsj` TEXT, `zhyckdsj` TEXT, `by1` TEXT, `by2` TEXT, `by3` TEXT, `by4` TEXT, `by5` TEXT, `by6` TEXT, `by7` TEXT)");
                // 35 columns. The first fifteen names and types match khsjsz except that bmbh
                // stands where khbh does. It adds five pfsl/pfj REAL pairs, and its by1, by2, by8,
                // by9 and by10 are NOT NULL REAL.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `mdsjsz` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `xh` TEXT, `bmbh` TEXT, `yclbh` TEXT, `yclmc` TEXT, `py` TEXT, `tm` TEXT, `gg` TEXT, `dw` TEXT, `ydsj` REAL NOT NULL, `scsj` REAL NOT NULL, `zgsj` REAL NOT NULL, `zdsj` REAL NOT NULL, `dyckdsj` TEXT, `zhyckdsj` TEXT, `by1` REAL NOT NULL, `by2` REAL NOT NULL, `by3` TEXT, `by4` TEXT, `by5` TEXT, `by6` TEXT, `by7` TEXT, `pfsl1` REAL NOT NULL, `pfj1` REAL NOT NULL, `pfsl2` REAL NOT NULL, `pfj2` REAL NOT NULL, `pfsl3` REAL NOT NULL, `pfj3` REAL NOT NULL, `pfsl4` REAL NOT NULL, `pfj4` REAL NOT NULL, `pfsl5` REAL NOT NULL, `pfj5` REAL NOT NULL, `by8` REAL NOT NULL, `by9` REAL NOT NULL, `by10` REAL NOT NULL)");
                // 41 columns. dhcs, by4, by5, by12 and by13 are NOT NULL REAL; all the rest
                // besides id are nullable TEXT.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `mddhcssz` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `xh` TEXT, `bmbh` TEXT, `fbmbh` TEXT, `bmmc` TEXT, `z1` TEXT, `z2` TEXT, `z3` TEXT, `z4` TEXT, `z5` TEXT, `z6` TEXT, `z7` TEXT, `dhcs` REAL NOT NULL, `by1` TEXT, `by2` TEXT, `by3` TEXT, `by4` REAL NOT NULL, `by5` REAL NOT NULL, `ddbmbh` TEXT, `ddbmmc` TEXT, `mddz` TEXT, `mdlxr` TEXT, `mdlxdh` TEXT, `by6` TEXT, `by7` TEXT, `by8` TEXT, `by9` TEXT, `by10` TEXT, `by11` TEXT, `by12` REAL NOT NULL, `by13` REAL NOT NULL, `by14` TEXT, `by15` TEXT, `mddhms` TEXT, `xzytyd` TEXT, `jzsj` TEXT, `mddhfs` TEXT, `mddhmb` TEXT, `zfhxd` TEXT, `wxzf` TEXT, `zfbzf` TEXT)");
                // 58 columns, the widest table here. Only zje, jbby4, jbby12 and jbby13 are NOT
                // NULL REAL, and the many status, date and name columns are nullable TEXT.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `psdjbxx` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `psdbh` TEXT, `pcbmbh` TEXT, `pcbmmc` TEXT, `prbmbh` TEXT, `prbmmc` TEXT, `jsr` TEXT, `pssqdbh` TEXT, `sdrq` TEXT, `psrq` TEXT, `bz` TEXT, `clzt` TEXT, `ysdjbh` TEXT, `zje` REAL NOT NULL, `bmbh` TEXT, `sfysk` TEXT, `sfyfk` TEXT, `zpdbh` TEXT, `djzjm` TEXT, `yhmc` TEXT, `ywyxm` TEXT, `tssm` TEXT, `pzh` TEXT, `jbby1` TEXT, `jbby2` TEXT, `jbby3` TEXT, `jbby4` REAL NOT NULL, `jhrq` TEXT, `jhkdy` TEXT, `jhjsr` TEXT, `jhbz` TEXT, `shrq` TEXT, `shr` TEXT, `shjsr` TEXT, `shbz` TEXT, `sfzdjz` TEXT, `jhclzt` TEXT, `shclzt` TEXT, `cxypzzt` TEXT, `jhshzt` TEXT, `jbby5` TEXT, `jbby6` TEXT, `jbby7` TEXT, `jbby8` TEXT, `jbby9` TEXT, `jbby10` TEXT, `jbby11` TEXT, `jbby12` REAL NOT NULL, `jbby13` REAL NOT NULL, `jbby14` TEXT, `jbby15` TEXT, `sjdh1` TEXT, `sjdh2` TEXT, `sjdh3` TEXT, `sjdh4` TEXT, `userid` TEXT, `usertime` TEXT, `dlbh` TEXT)");
                // 45 columns. psdjbxx_id sits before psjg2 and xj2 rather than last; the
                // validation compares columns by name, so where a column sits in the statement
                // does not matter to it.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `psdmxxx` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `xh` TEXT, `psdbh` TEXT, `xmbh` TEXT, `xmmc` TEXT, `gg` TEXT, `dw` TEXT, `psjg` REAL NOT NULL, `pssl` REAL NOT NULL, `xj` REAL NOT NULL, `sfjg` TEXT, `psbz` TEXT, `sslb` TEXT, `lbmc` TEXT, `tm` TEXT, `dwzhl` REAL NOT NULL, `xbzsl` REAL NOT NULL, `dbzsl` REAL NOT NULL, `syzjldw` TEXT, `py` TEXT, `ckjg` REAL NOT NULL, `sfzs` TEXT, `zsyy` TEXT, `sfzdcbj` TEXT, `zdkdj` REAL NOT NULL, `by1` TEXT, `by2` TEXT, `by3` TEXT, `jhsl` REAL NOT NULL, `jhdj` REAL NOT NULL, `jhjexj` REAL NOT NULL, `shsl` REAL NOT NULL, `shdj` REAL NOT NULL, `shjexj` REAL NOT NULL, `ylsx` TEXT, `mxby4` TEXT, `mxby5` TEXT, `mxby6` TEXT, `mxby7` REAL NOT NULL, `mxby8` REAL NOT NULL, `mxby9` REAL NOT NULL, `mxby10` TEXT, `psdjbxx_id` INTEGER NOT NULL, `psjg2` REAL NOT NULL, `xj2` REAL NOT NULL)");
                // 7 columns, all nullable TEXT apart from id; packageX is used exactly as spelled
                // here and in the validation map.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `auth` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `packageX` TEXT, `code` TEXT, `isforver` TEXT, `closedate` TEXT, `authdate` TEXT, `auther` TEXT)");
                // Room's own bookkeeping table, created in the same pass so that a fresh file
                // holds its identity row as soon as creation ends. It is missing from
                // dropAllTables, clearAllTables and the tracker list, so all of them leave it in
                // place.
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE keeps one row under the fixed id. A second run after a
                // destructive rebuild therefore overwrites the stored hash instead of failing on
                // the primary key. The hash here must equal the string passed to the
                // RoomOpenHelper constructor, or the identity check on open fails.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"e876162f3c7fc1901a1165618a585cea\")");
            }

            // Drops the 19 app tables on the destructive path, just before createAllTables
            // rebuilds them, so every row is lost. IF EXISTS lets it run on a file where some of
            // the tables were never created.
            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                _db.execSQL("DROP TABLE IF EXISTS `czryjbqk`");
                _db.execSQL("DROP TABLE IF EXISTS `gysjbxx`");
                _db.execSQL("DROP TABLE IF EXISTS `jgsz`");
                _db.execSQL("DROP TABLE IF EXISTS `shrkdjbxx`");
                _db.execSQL("DROP TABLE IF EXISTS `shrkdmxxx`");
                _db.execSQL("DROP TABLE IF EXISTS `ycljbxx`");
                _db.execSQL("DROP TABLE IF EXISTS `yhbmqxsz`");
                _db.execSQL("DROP TABLE IF EXISTS `spxsdjbxx`");
                _db.execSQL("DROP TABLE IF EXISTS `spxsdmxxx`");
                _db.execSQL("DROP TABLE IF EXISTS `pcdjbxx`");
                _db.execSQL("DROP TABLE IF EXISTS `pcdmxxx`");
                _db.execSQL("DROP TABLE IF EXISTS `khjbxx`");
                _db.execSQL("DROP TABLE IF EXISTS `khssbm`");
                _db.execSQL("DROP TABLE IF EXISTS `khsjsz`");
                _db.execSQL("DROP TABLE IF EXISTS `mdsjsz`");
                _db.execSQL("DROP TABLE IF EXISTS `mddhcssz`");
                _db.execSQL("DROP TABLE IF EXISTS `psdjbxx`");
                _db.execSQL("DROP TABLE IF EXISTS `psdmxxx`");
                // auth is dropped last, but the order has no effect, because no table declares a
                // foreign key to another.
                _db.execSQL("DROP TABLE IF EXISTS `auth`");
            }

            // Runs once for a brand-new file, after the tables and the identity row have been
            // created. It only forwards the same connection to the builder's callbacks and does no
            // schema work of its own.
            @Override
            public void onCreate(SupportSQLiteDatabase _db) {
                // mCallbacks is null when the builder registered no callbacks, and the loop is
                // then skipped entirely.
                if (AppDatabase_Impl.this.mCallbacks != null) {
                    // The size is read once and the list is walked by index, so callbacks run in
                    // list order, each receiving the same connection.
                    int _size = AppDatabase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        AppDatabase_Impl.this.mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            // Runs on every open, once RoomOpenHelper's identity check has passed, whether the
            // file was just created, upgraded or already current.
            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // Stored first, so that the tracker setup and the callbacks below find this
                // instance already bound to the open connection.
                AppDatabase_Impl.this.mDatabase = _db;
                // Prepares, on this connection, the tracker built by createInvalidationTracker;
                // the tracker follows only the 19 tables named there.
                AppDatabase_Impl.this.internalInitInvalidationTracker(_db);
                // User callbacks run last, after the tracker has been prepared on this connection.
                if (AppDatabase_Impl.this.mCallbacks != null) {
                    int _size = AppDatabase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        AppDatabase_Impl.this.mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            // Runs after a migration path has been applied. It compares the schema SQLite now
            // reports with the schema expected here, table by table in the order below. The first
            // mismatch throws and ends the check, so later tables are not examined and the error
            // names only that table. Fresh files skip this step entirely, so an edit to
            // createAllTables without the matching edit here shows up only on upgraded databases.
            @Override
            public void validateMigration(SupportSQLiteDatabase _db) {
                // The initial capacity 13 matches the 13 czryjbqk columns put below; it only sizes
                // the map, which would still grow if more entries were added.
                final HashMap<String, TableInfo.Column> _columnsCzryjbqk = new HashMap<String, TableInfo.Column>(13);
                // Column arguments are the name, declared type, notNull and primary-key position.
                // id is notNull with position 1, the first and only key column, matching INTEGER
                // PRIMARY KEY AUTOINCREMENT NOT NULL. Every other column uses position 0, meaning
                // it is not part of the key.
                _columnsCzryjbqk.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                // Nullable TEXT, so notNull is false to match the bare TEXT in the CREATE
                // statement; true here would reject a table created exactly as above.
                _columnsCzryjbqk.put("yhbh", new TableInfo.Column("yhbh", "TEXT", false, 0));
                _columnsCzryjbqk.put("yhmc", new TableInfo.Column("yhmc", "TEXT", false, 0));
                _columnsCzryjbqk.put("dlbh", new TableInfo.Column("dlbh", "TEXT", false, 0));
                _columnsCzryjbqk.put("dlmm", new TableInfo.Column("dlmm", "TEXT", false, 0));
                _columnsCzryjbqk.put("sfty", new TableInfo.Column("sfty", "TEXT", false, 0));
                _columnsCzryjbqk.put("by73", new TableInfo.Column("by73", "TEXT", false, 0));
                _columnsCzryjbqk.put("by82", new TableInfo.Column("by82", "TEXT", false, 0));
                _columnsCzryjbqk.put("by102", new TableInfo.Column("by102", "TEXT", false, 0));
                _columnsCzryjbqk.put("by108", new TableInfo.Column("by108", "TEXT", false, 0));
                _columnsCzryjbqk.put("by114", new TableInfo.Column("by114", "TEXT", false, 0));
                _columnsCzryjbqk.put("by130", new TableInfo.Column("by130", "TEXT", false, 0));
                _columnsCzryjbqk.put("by190", new TableInfo.Column("by190", "TEXT", false, 0));
                // The empty sets state that no foreign keys or indices are expected. A migration
                // that added either to this table would therefore make the comparison below fail.
                final HashSet<TableInfo.ForeignKey> _foreignKeysCzryjbqk = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesCzryjbqk = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoCzryjbqk = new TableInfo("czryjbqk", _columnsCzryjbqk, _foreignKeysCzryjbqk, _indicesCzryjbqk);
                // TableInfo.read asks SQLite how the table looks on disk. A table that is missing
                // after migration reads back with no columns and so also fails the comparison.
                final TableInfo _existingCzryjbqk = TableInfo.read(_db, "czryjbqk");
                // The columns are compared as maps keyed by name, so column order is ignored,
                // while each column's type, notNull flag and key position must agree.
                if (! _infoCzryjbqk.equals(_existingCzryjbqk)) {
                    // The message prints both descriptions, so the offending column is found by
                    // setting Expected beside Found. The exception leaves the open call, and the
                    // database cannot be used until the schema matches.
                    throw new IllegalStateException("Migration didn't properly handle czryjbqk(com.ixtavio.distribution.db.entity.Czryjbqk).\n"
                            + " Expected:\n" + _infoCzryjbqk + "\n"
                            + " Found:\n" + _existingCzryjbqk);
                }
                // 31 entries. Seven besides id are notNull: exactly the REAL and INTEGER columns
                // of the gysjbxx CREATE statement.
                final HashMap<String, TableInfo.Column> _columnsGysjbxx = new HashMap<String, TableInfo.Column>(31);
                _columnsGysjbxx.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                _columnsGysjbxx.put("gysbh", new TableInfo.Column("gysbh", "TEXT", false, 0));
                _columnsGysjbxx.put("gysmc", new TableInfo.Column("gysmc", "TEXT", false, 0));
                _columnsGysjbxx.put("jc", new TableInfo.Column("jc", "TEXT", false, 0));
                _columnsGysjbxx.put("py", new TableInfo.Column("py", "TEXT", false, 0));
                _columnsGysjbxx.put("lxr", new TableInfo.Column("lxr", "TEXT", false, 0));
                _columnsGysjbxx.put("dh", new TableInfo.Column("dh", "TEXT", false, 0));
                _columnsGysjbxx.put("xx", new TableInfo.Column("xx", "TEXT", false, 0));
                _columnsGysjbxx.put("jycs", new TableInfo.Column("jycs", "TEXT", false, 0));
                _columnsGysjbxx.put("khyh", new TableInfo.Column("khyh", "TEXT", false, 0));
                _columnsGysjbxx.put("yhzh", new TableInfo.Column("yhzh", "TEXT", false, 0));
                _columnsGysjbxx.put("czhm", new TableInfo.Column("czhm", "TEXT", false, 0));
                // yxqzzgje is REAL NOT NULL in the CREATE statement, hence REAL and true here; a
                // migrated table holding it as a nullable REAL would fail this check.
                _columnsGysjbxx.put("yxqzzgje", new TableInfo.Column("yxqzzgje", "REAL", true, 0));
                _columnsGysjbxx.put("bz", new TableInfo.Column("bz", "TEXT", false, 0));
                _columnsGysjbxx.put("xydj", new TableInfo.Column("xydj", "TEXT", false, 0));
                _columnsGysjbxx.put("bmbh", new TableInfo.Column("bmbh", "TEXT", false, 0));
                _columnsGysjbxx.put("xyjf", new TableInfo.Column("xyjf", "REAL", true, 0));
                _columnsGysjbxx.put("sfty", new TableInfo.Column("sfty", "TEXT", false, 0));
                _columnsGysjbxx.put("yqzje", new TableInfo.Column("yqzje", "REAL", true, 0));
                _columnsGysjbxx.put("jsfs", new TableInfo.Column("jsfs", "TEXT", false, 0));
                // zq is the only INTEGER column here besides id, and it is notNull, so a migration
                // has to add it as a NOT NULL integer column.
                _columnsGysjbxx.put("zq", new TableInfo.Column("zq", "INTEGER", true, 0));
                _columnsGysjbxx.put("by1", new TableInfo.Column("by1", "TEXT", false, 0));
                _columnsGysjbxx.put("by2", new TableInfo.Column("by2", "TEXT", false, 0));
                _columnsGysjbxx.put("by3", new TableInfo.Column("by3", "TEXT", false, 0));
                _columnsGysjbxx.put("by4", new TableInfo.Column("by4", "TEXT", false, 0));
                _columnsGysjbxx.put("by5", new TableInfo.Column("by5", "TEXT", false, 0));
                _columnsGysjbxx.put("by6", new TableInfo.Column("by6", "TEXT", false, 0));
                _columnsGysjbxx.put("by7", new TableInfo.Column("by7", "REAL", true, 0));
                _columnsGysjbxx.put("by8", new TableInfo.Column("by8", "REAL", true, 0));
                _columnsGysjbxx.put("by9", new TableInfo.Column("by9", "REAL", true, 0));
                // BY10 keeps the upper case used in the CREATE statement. The key and the name
                // must both match the column name as SQLite reports it for the comparison to pair
                // them up.
                _columnsGysjbxx.put("BY10", new TableInfo.Column("BY10", "TEXT", false, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysGysjbxx = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesGysjbxx = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoGysjbxx = new TableInfo("gysjbxx", _columnsGysjbxx, _foreignKeysGysjbxx, _indicesGysjbxx);
                final TableInfo _existingGysjbxx = TableInfo.read(_db, "gysjbxx");
                if (! _infoGysjbxx.equals(_existingGysjbxx)) {
                    throw new IllegalStateException("Migration didn't properly handle gysjbxx(com.ixtavio.distribution.db.entity.Gysjbxx).\n"
                            + " Expected:\n" + _infoGysjbxx + "\n"
                            + " Found:\n" + _existingGysjbxx);
                }
                // 44 entries, matching the 44 jgsz columns. Only kqdzgje and by5 are notNull
                // besides id.
                final HashMap<String, TableInfo.Column> _columnsJgsz = new HashMap<String, TableInfo.Column>(44);
                _columnsJgsz.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                _columnsJgsz.put("bmbh", new TableInfo.Column("bmbh", "TEXT", false, 0));
                _columnsJgsz.put("fbmbh", new TableInfo.Column("fbmbh", "TEXT", false, 0));
                _columnsJgsz.put("bmmc", new TableInfo.Column("bmmc", "TEXT", false, 0));
                _columnsJgsz.put("py", new TableInfo.Column("py", "TEXT", false, 0));
                _columnsJgsz.put("dz", new TableInfo.Column("dz", "TEXT", false, 0));
                _columnsJgsz.put("lxdh", new TableInfo.Column("lxdh", "TEXT", false, 0));
                _columnsJgsz.put("lxr", new TableInfo.Column("lxr", "TEXT", false, 0));
                _columnsJgsz.put("sfbmc", new TableInfo.Column("sfbmc", "TEXT", false, 0));
                _columnsJgsz.put("sfcp", new TableInfo.Column("sfcp", "TEXT", false, 0));
                _columnsJgsz.put("sfpszx", new TableInfo.Column("sfpszx", "TEXT", false, 0));
                _columnsJgsz.put("sfjm", new TableInfo.Column("sfjm", "TEXT", false, 0));
                _columnsJgsz.put("xgsj", new TableInfo.Column("xgsj", "TEXT", false, 0));
                // kqdzgje is REAL notNull; together with by5 it is one of only two numeric columns
                // in jgsz.
                _columnsJgsz.put("kqdzgje", new TableInfo.Column("kqdzgje", "REAL", true, 0));
                _columnsJgsz.put("sfxz", new TableInfo.Column("sfxz", "TEXT", false, 0));
                _columnsJgsz.put("by1", new TableInfo.Column("by1", "TEXT", false, 0));
                _columnsJgsz.put("by2", new TableInfo.Column("by2", "TEXT", false, 0));
                _columnsJgsz.put("by3", new TableInfo.Column("by3", "TEXT", false, 0));
                _columnsJgsz.put("by4", new TableInfo.Column("by4", "TEXT", false, 0));
                // by5 is REAL notNull, while every other jgsz by column, from by1 to by20, is
                // nullable TEXT.
                _columnsJgsz.put("by5", new TableInfo.Column("by5", "REAL", true, 0));
                _columnsJgsz.put("sfck", new TableInfo.Column("sfck", "TEXT", false, 0));
                _columnsJgsz.put("by6", new TableInfo.Column("by6", "TEXT", false, 0));
                _columnsJgsz.put("by7", new TableInfo.Column("by7", "TEXT", false, 0));
                _columnsJgsz.put("by8", new TableInfo.Column("by8", "TEXT", false, 0));
                _columnsJgsz.put("by9", new TableInfo.Column("by9", "TEXT", false, 0));
                _columnsJgsz.put("by10", new TableInfo.Column("by10", "TEXT", false, 0));
                _columnsJgsz.put("by11", new TableInfo.Column("by11", "TEXT", false, 0));
                _columnsJgsz.put("by12", new TableInfo.Column("by12", "TEXT", false, 0));
                _columnsJgsz.put("by13", new TableInfo.Column("by13", "TEXT", false, 0));
                _columnsJgsz.put("by14", new TableInfo.Column("by14", "TEXT", false, 0));
                _columnsJgsz.put("by15", new TableInfo.Column("by15", "TEXT", false, 0));
                _columnsJgsz.put("wxzfid", new TableInfo.Column("wxzfid", "TEXT", false, 0));
                _columnsJgsz.put("wxfdmc", new TableInfo.Column("wxfdmc", "TEXT", false, 0));
                _columnsJgsz.put("zfbappid", new TableInfo.Column("zfbappid", "TEXT", false, 0));
                _columnsJgsz.put("zffwqdz", new TableInfo.Column("zffwqdz", "TEXT", false, 0));
                _columnsJgsz.put("wxgzh", new TableInfo.Column("wxgzh", "TEXT", false, 0));
                _columnsJgsz.put("wxysid", new TableInfo.Column("wxysid", "TEXT", false, 0));
                _columnsJgsz.put("wxfdbh", new TableInfo.Column("wxfdbh", "TEXT", false, 0));
                _columnsJgsz.put("yhyfwqdz", new TableInfo.Column("yhyfwqdz", "TEXT", false, 0));
                _columnsJgsz.put("by16", new TableInfo.Column("by16", "TEXT", false, 0));
                _columnsJgsz.put("by17", new TableInfo.Column("by17", "TEXT", false, 0));
                _columnsJgsz.put("by18", new TableInfo.Column("by18", "TEXT", false, 0));
                _columnsJgsz.put("by19", new TableInfo.Column("by19", "TEXT", false, 0));
                _columnsJgsz.put("by20", new TableInfo.Column("by20", "TEXT", false, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysJgsz = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesJgsz = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoJgsz = new TableInfo("jgsz", _columnsJgsz, _foreignKeysJgsz, _indicesJgsz);
                final TableInfo _existingJgsz = TableInfo.read(_db, "jgsz");
                if (! _infoJgsz.equals(_existingJgsz)) {
                    throw new IllegalStateException("Migration didn't properly handle jgsz(com.ixtavio.distribution.db.entity.Jgsz).\n"
                            + " Expected:\n" + _infoJgsz + "\n"
                            + " Found:\n" + _existingJgsz);
                }
                // 23 entries. sjcgzje, kcfs and jbby4 are the notNull REAL columns.
                final HashMap<String, TableInfo.Column> _columnsShrkdjbxx = new HashMap<String, TableInfo.Column>(23);
                _columnsShrkdjbxx.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                _columnsShrkdjbxx.put("rkdbh", new TableInfo.Column("rkdbh", "TEXT", false, 0));
                _columnsShrkdjbxx.put("sjcgzje", new TableInfo.Column("sjcgzje", "REAL", true, 0));
                _columnsShrkdjbxx.put("sjgjrq", new TableInfo.Column("sjgjrq", "TEXT", false, 0));
                _columnsShrkdjbxx.put("ysdh", new TableInfo.Column("ysdh", "TEXT", false, 0));
                _columnsShrkdjbxx.put("kfxh", new TableInfo.Column("kfxh", "TEXT", false, 0));
                _columnsShrkdjbxx.put("kfyy", new TableInfo.Column("kfyy", "TEXT", false, 0));
                _columnsShrkdjbxx.put("kcfs", new TableInfo.Column("kcfs", "REAL", true, 0));
                _columnsShrkdjbxx.put("clzt", new TableInfo.Column("clzt", "TEXT", false, 0));
                _columnsShrkdjbxx.put("gysbh", new TableInfo.Column("gysbh", "TEXT", false, 0));
                _columnsShrkdjbxx.put("gysmc", new TableInfo.Column("gysmc", "TEXT", false, 0));
                _columnsShrkdjbxx.put("jsr", new TableInfo.Column("jsr", "TEXT", false, 0));
                _columnsShrkdjbxx.put("sfzf", new TableInfo.Column("sfzf", "TEXT", false, 0));
                _columnsShrkdjbxx.put("bmbh", new TableInfo.Column("bmbh", "TEXT", false, 0));
                _columnsShrkdjbxx.put("rkbmbh", new TableInfo.Column("rkbmbh", "TEXT", false, 0));
                _columnsShrkdjbxx.put("rkbmmc", new TableInfo.Column("rkbmmc", "TEXT", false, 0));
                _columnsShrkdjbxx.put("djzjm", new TableInfo.Column("djzjm", "TEXT", false, 0));
                _columnsShrkdjbxx.put("jbby1", new TableInfo.Column("jbby1", "TEXT", false, 0));
                _columnsShrkdjbxx.put("jbby2", new TableInfo.Column("jbby2", "TEXT", false, 0));
                _columnsShrkdjbxx.put("jbby3", new TableInfo.Column("jbby3", "TEXT", false, 0));
                // jbby4 is REAL notNull in this table, while pcdjbxx declares its own jbby4 as
                // nullable TEXT, so each map has to follow its own table's CREATE statement.
                _columnsShrkdjbxx.put("jbby4", new TableInfo.Column("jbby4", "REAL", true, 0));
                _columnsShrkdjbxx.put("jbby5", new TableInfo.Column("jbby5", "TEXT", false, 0));
                _columnsShrkdjbxx.put("dlbh", new TableInfo.Column("dlbh", "TEXT", false, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysShrkdjbxx = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesShrkdjbxx = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoShrkdjbxx = new TableInfo("shrkdjbxx", _columnsShrkdjbxx, _foreignKeysShrkdjbxx, _indicesShrkdjbxx);
                final TableInfo _existingShrkdjbxx = TableInfo.read(_db, "shrkdjbxx");
                if (! _infoShrkdjbxx.equals(_existingShrkdjbxx)) {
                    throw new IllegalStateException("Migration didn't properly handle shrkdjbxx(com.ixtavio.distribution.db.entity.Shrkdjbxx).\n"
                            + " Expected:\n" + _infoShrkdjbxx + "\n"
                            + " Found:\n" + _existingShrkdjbxx);
                }
                // 41 entries. Sixteen are notNull besides id: fifteen REAL columns and
                // shrkdjbxx_id.
                final HashMap<String, TableInfo.Column> _columnsShrkdmxxx = new HashMap<String, TableInfo.Column>(41);
                _columnsShrkdmxxx.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                _columnsShrkdmxxx.put("xh", new TableInfo.Column("xh", "TEXT", false, 0));
                _columnsShrkdmxxx.put("rkdbh", new TableInfo.Column("rkdbh", "TEXT", false, 0));
                _columnsShrkdmxxx.put("yclbh", new TableInfo.Column("yclbh", "TEXT", false, 0));
                _columnsShrkdmxxx.put("yclmc", new TableInfo.Column("yclmc", "TEXT", false, 0));
                _columnsShrkdmxxx.put("dw", new TableInfo.Column("dw", "TEXT", false, 0));
                _columnsShrkdmxxx.put("gg", new TableInfo.Column("gg", "TEXT", false, 0));
                _columnsShrkdmxxx.put("tm", new TableInfo.Column("tm", "TEXT", false, 0));
                _columnsShrkdmxxx.put("py", new TableInfo.Column("py", "TEXT", false, 0));
                _columnsShrkdmxxx.put("ckjg", new TableInfo.Column("ckjg", "REAL", true, 0));
                _columnsShrkdmxxx.put("cgjg", new TableInfo.Column("cgjg", "REAL", true, 0));
                _columnsShrkdmxxx.put("cgsl", new TableInfo.Column("cgsl", "REAL", true, 0));
                _columnsShrkdmxxx.put("xj", new TableInfo.Column("xj", "REAL", true, 0));
                _columnsShrkdmxxx.put("sfzs", new TableInfo.Column("sfzs", "TEXT", false, 0));
                _columnsShrkdmxxx.put("sslb", new TableInfo.Column("sslb", "TEXT", false, 0));
                _columnsShrkdmxxx.put("xbzsl", new TableInfo.Column("xbzsl", "REAL", true, 0));
                _columnsShrkdmxxx.put("dbzsl", new TableInfo.Column("dbzsl", "REAL", true, 0));
                _columnsShrkdmxxx.put("syzjldw", new TableInfo.Column("syzjldw", "TEXT", false, 0));
                _columnsShrkdmxxx.put("dwzhl", new TableInfo.Column("dwzhl", "REAL", true, 0));
                _columnsShrkdmxxx.put("dhsl", new TableInfo.Column("dhsl", "REAL", true, 0));
                _columnsShrkdmxxx.put("jyfjj", new TableInfo.Column("jyfjj", "REAL", true, 0));
                _columnsShrkdmxxx.put("cbxj", new TableInfo.Column("cbxj", "REAL", true, 0));
                _columnsShrkdmxxx.put("mxby1", new TableInfo.Column("mxby1", "TEXT", false, 0));
                _columnsShrkdmxxx.put("mxby2", new TableInfo.Column("mxby2", "TEXT", false, 0));
                _columnsShrkdmxxx.put("mxby3", new TableInfo.Column("mxby3", "TEXT", false, 0));
                // mxby4 is REAL notNull, while mxby1 to mxby3 and mxby5 to mxby10 are TEXT; each
                // by column's type has to be taken from the CREATE statement one by one.
                _columnsShrkdmxxx.put("mxby4", new TableInfo.Column("mxby4", "REAL", true, 0));
                _columnsShrkdmxxx.put("mxby5", new TableInfo.Column("mxby5", "TEXT", false, 0));
                _columnsShrkdmxxx.put("mxbmbh", new TableInfo.Column("mxbmbh", "TEXT", false, 0));
                _columnsShrkdmxxx.put("mxbmmc", new TableInfo.Column("mxbmmc", "TEXT", false, 0));
                _columnsShrkdmxxx.put("mxgysmd", new TableInfo.Column("mxgysmd", "TEXT", false, 0));
                _columnsShrkdmxxx.put("mxby6", new TableInfo.Column("mxby6", "TEXT", false, 0));
                _columnsShrkdmxxx.put("mxby7", new TableInfo.Column("mxby7", "TEXT", false, 0));
                _columnsShrkdmxxx.put("mxby8", new TableInfo.Column("mxby8", "TEXT", false, 0));
                _columnsShrkdmxxx.put("mxby9", new TableInfo.Column("mxby9", "TEXT", false, 0));
                _columnsShrkdmxxx.put("mxby10", new TableInfo.Column("mxby10", "TEXT", false, 0));
                _columnsShrkdmxxx.put("mxby11", new TableInfo.Column("mxby11", "REAL", true, 0));
                _columnsShrkdmxxx.put("mxby12", new TableInfo.Column("mxby12", "REAL", true, 0));
                _columnsShrkdmxxx.put("mxby13", new TableInfo.Column("mxby13", "REAL", true, 0));
                _columnsShrkdmxxx.put("mxby14", new TableInfo.Column("mxby14", "REAL", true, 0));
                _columnsShrkdmxxx.put("mxby15", new TableInfo.Column("mxby15", "TEXT", false, 0));
                // shrkdjbxx_id is INTEGER notNull with key position 0. The empty foreign-key set
                // below means no link to shrkdjbxx is expected in the schema.
                _columnsShrkdmxxx.put("shrkdjbxx_id", new TableInfo.Column("shrkdjbxx_id", "INTEGER", true, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysShrkdmxxx = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesShrkdmxxx = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoShrkdmxxx = new TableInfo("shrkdmxxx", _columnsShrkdmxxx, _foreignKeysShrkdmxxx, _indicesShrkdmxxx);
                final TableInfo _existingShrkdmxxx = TableInfo.read(_db, "shrkdmxxx");
                if (! _infoShrkdmxxx.equals(_existingShrkdmxxx)) {
                    throw new IllegalStateException("Migration didn't properly handle shrkdmxxx(com.ixtavio.distribution.db.entity.Shrkdmxxx).\n"
                            + " Expected:\n" + _infoShrkdmxxx + "\n"
                            + " Found:\n" + _existingShrkdmxxx);
                }
                // 48 entries. Fourteen besides id are notNull, and bzts is the only INTEGER among
                // them.
                final HashMap<String, TableInfo.Column> _columnsYcljbxx = new HashMap<String, TableInfo.Column>(48);
                _columnsYcljbxx.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                _columnsYcljbxx.put("yclbh", new TableInfo.Column("yclbh", "TEXT", false, 0));
                _columnsYcljbxx.put("yclmc", new TableInfo.Column("yclmc", "TEXT", false, 0));
                _columnsYcljbxx.put("ckjg", new TableInfo.Column("ckjg", "REAL", true, 0));
                _columnsYcljbxx.put("py", new TableInfo.Column("py", "TEXT", false, 0));
                _columnsYcljbxx.put("tm", new TableInfo.Column("tm", "TEXT", false, 0));
                _columnsYcljbxx.put("gg", new TableInfo.Column("gg", "TEXT", false, 0));
                _columnsYcljbxx.put("cd", new TableInfo.Column("cd", "TEXT", false, 0));
                _columnsYcljbxx.put("dw", new TableInfo.Column("dw", "TEXT", false, 0));
                _columnsYcljbxx.put("sslb", new TableInfo.Column("sslb", "TEXT", false, 0));
                // bzts is INTEGER notNull, unlike the REAL numeric columns around it; a migration
                // that added it as REAL would be reported here.
                _columnsYcljbxx.put("bzts", new TableInfo.Column("bzts", "INTEGER", true, 0));
                _columnsYcljbxx.put("sfsg", new TableInfo.Column("sfsg", "TEXT", false, 0));
                _columnsYcljbxx.put("sfps", new TableInfo.Column("sfps", "TEXT", false, 0));
                _columnsYcljbxx.put("sfcbhs", new TableInfo.Column("sfcbhs", "TEXT", false, 0));
                _columnsYcljbxx.put("sfmrgj", new TableInfo.Column("sfmrgj", "TEXT", false, 0));
                _columnsYcljbxx.put("sfxj", new TableInfo.Column("sfxj", "TEXT", false, 0));
                _columnsYcljbxx.put("sfjg", new TableInfo.Column("sfjg", "TEXT", false, 0));
                _columnsYcljbxx.put("syzjldw", new TableInfo.Column("syzjldw", "TEXT", false, 0));
                _columnsYcljbxx.put("dwzhl", new TableInfo.Column("dwzhl", "REAL", true, 0));
                _columnsYcljbxx.put("psjg", new TableInfo.Column("psjg", "REAL", true, 0));
                _columnsYcljbxx.put("tgj", new TableInfo.Column("tgj", "REAL", true, 0));
                _columnsYcljbxx.put("by1", new TableInfo.Column("by1", "TEXT", false, 0));
                _columnsYcljbxx.put("by2", new TableInfo.Column("by2", "TEXT", false, 0));
                _columnsYcljbxx.put("by3", new TableInfo.Column("by3", "TEXT", false, 0));
                _columnsYcljbxx.put("by4", new TableInfo.Column("by4", "TEXT", false, 0));
                _columnsYcljbxx.put("by5", new TableInfo.Column("by5", "TEXT", false, 0));
                _columnsYcljbxx.put("by6", new TableInfo.Column("by6", "TEXT", false, 0));
                _columnsYcljbxx.put("by7", new TableInfo.Column("by7", "TEXT", false, 0));
                // by8 is REAL notNull while by1 to by7 are TEXT, and the table has no by9 entry,
                // matching the CREATE statement, which has none either.
                _columnsYcljbxx.put("by8", new TableInfo.Column("by8", "REAL", true, 0));
                _columnsYcljbxx.put("xgsj", new TableInfo.Column("xgsj", "TEXT", false, 0));
                _columnsYcljbxx.put("lbmc", new TableInfo.Column("lbmc", "TEXT", false, 0));
                _columnsYcljbxx.put("sptxm", new TableInfo.Column("sptxm", "TEXT", false, 0));
                _columnsYcljbxx.put("by10", new TableInfo.Column("by10", "TEXT", false, 0));
                _columnsYcljbxx.put("by11", new TableInfo.Column("by11", "TEXT", false, 0));
                _columnsYcljbxx.put("by12", new TableInfo.Column("by12", "TEXT", false, 0));
                _columnsYcljbxx.put("by13", new TableInfo.Column("by13", "TEXT", false, 0));
                _columnsYcljbxx.put("by14", new TableInfo.Column("by14", "TEXT", false, 0));
                _columnsYcljbxx.put("by15", new TableInfo.Column("by15", "REAL", true, 0));
                // yssj1 to yssj5 are all REAL notNull, five consecutive entries that must stay in
                // step with the five columns of the same names.
                _columnsYcljbxx.put("yssj1", new TableInfo.Column("yssj1", "REAL", true, 0));
                _columnsYcljbxx.put("yssj2", new TableInfo.Column("yssj2", "REAL", true, 0));
                _columnsYcljbxx.put("yssj3", new TableInfo.Column("yssj3", "REAL", true, 0));
                _columnsYcljbxx.put("yssj4", new TableInfo.Column("yssj4", "REAL", true, 0));
                _columnsYcljbxx.put("yssj5", new TableInfo.Column("yssj5", "REAL", true, 0));
                _columnsYcljbxx.put("by16", new TableInfo.Column("by16", "TEXT", false, 0));
                _columnsYcljbxx.put("by17", new TableInfo.Column("by17", "TEXT", false, 0));
                _columnsYcljbxx.put("by18", new TableInfo.Column("by18", "TEXT", false, 0));
                _columnsYcljbxx.put("by19", new TableInfo.Column("by19", "REAL", true, 0));
                _columnsYcljbxx.put("by20", new TableInfo.Column("by20", "REAL", true, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysYcljbxx = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesYcljbxx = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoYcljbxx = new TableInfo("ycljbxx", _columnsYcljbxx, _foreignKeysYcljbxx, _indicesYcljbxx);
                final TableInfo _existingYcljbxx = TableInfo.read(_db, "ycljbxx");
                if (! _infoYcljbxx.equals(_existingYcljbxx)) {
                    throw new IllegalStateException("Migration didn't properly handle ycljbxx(com.ixtavio.distribution.db.entity.Ycljbxx).\n"
                            + " Expected:\n" + _infoYcljbxx + "\n"
                            + " Found:\n" + _existingYcljbxx);
                }
                // 9 entries, matching the nine yhbmqxsz columns.
                final HashMap<String, TableInfo.Column> _columnsYhbmqxsz = new HashMap<String, TableInfo.Column>(9);
                _columnsYhbmqxsz.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                // xh is INTEGER notNull here, unlike every other xh in this schema, which is
                // nullable TEXT.
                _columnsYhbmqxsz.put("xh", new TableInfo.Column("xh", "INTEGER", true, 0));
                _columnsYhbmqxsz.put("yhbh", new TableInfo.Column("yhbh", "TEXT", false, 0));
                _columnsYhbmqxsz.put("bmbh", new TableInfo.Column("bmbh", "TEXT", false, 0));
                _columnsYhbmqxsz.put("bmmc", new TableInfo.Column("bmmc", "TEXT", false, 0));
                _columnsYhbmqxsz.put("fbmbh", new TableInfo.Column("fbmbh", "TEXT", false, 0));
                _columnsYhbmqxsz.put("sfjm", new TableInfo.Column("sfjm", "TEXT", false, 0));
                _columnsYhbmqxsz.put("sfpszx", new TableInfo.Column("sfpszx", "TEXT", false, 0));
                _columnsYhbmqxsz.put("sfxz", new TableInfo.Column("sfxz", "TEXT", false, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysYhbmqxsz = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesYhbmqxsz = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoYhbmqxsz = new TableInfo("yhbmqxsz", _columnsYhbmqxsz, _foreignKeysYhbmqxsz, _indicesYhbmqxsz);
                final TableInfo _existingYhbmqxsz = TableInfo.read(_db, "yhbmqxsz");
                if (! _infoYhbmqxsz.equals(_existingYhbmqxsz)) {
                    throw new IllegalStateException("Migration didn't properly handle yhbmqxsz(com.ixtavio.distribution.db.entity.Yhbmqxsz).\n"
                            + " Expected:\n" + _infoYhbmqxsz + "\n"
                            + " Found:\n" + _existingYhbmqxsz);
                }
                // 29 entries. ys, ss, bdfkje and rqje are the notNull REAL columns.
                final HashMap<String, TableInfo.Column> _columnsSpxsdjbxx = new HashMap<String, TableInfo.Column>(29);
                _columnsSpxsdjbxx.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                _columnsSpxsdjbxx.put("xsdh", new TableInfo.Column("xsdh", "TEXT", false, 0));
                _columnsSpxsdjbxx.put("djzjm", new TableInfo.Column("djzjm", "TEXT", false, 0));
                _columnsSpxsdjbxx.put("xsrq", new TableInfo.Column("xsrq", "TEXT", false, 0));
                // ys and the following ss are REAL notNull. Together with bdfkje and rqje they are
                // the only numeric columns of spxsdjbxx.
                _columnsSpxsdjbxx.put("ys", new TableInfo.Column("ys", "REAL", true, 0));
                _columnsSpxsdjbxx.put("ss", new TableInfo.Column("ss", "REAL", true, 0));
                _columnsSpxsdjbxx.put("clzt", new TableInfo.Column("clzt", "TEXT", false, 0));
                _columnsSpxsdjbxx.put("sfzf", new TableInfo.Column("sfzf", "TEXT", false, 0));
                _columnsSpxsdjbxx.put("bdfkje", new TableInfo.Column("bdfkje", "REAL", true, 0));
                _columnsSpxsdjbxx.put("rqje", new TableInfo.Column("rqje", "REAL", true, 0));
                _columnsSpxsdjbxx.put("yhbh", new TableInfo.Column("yhbh", "TEXT", false, 0));
                _columnsSpxsdjbxx.put("bmbh", new TableInfo.Column("bmbh", "TEXT", false, 0));
                _columnsSpxsdjbxx.put("bmmc", new TableInfo.Column("bmmc", "TEXT", false, 0));
                _columnsSpxsdjbxx.put("khbh", new TableInfo.Column("khbh", "TEXT", false, 0));
                _columnsSpxsdjbxx.put("khmc", new TableInfo.Column("khmc", "TEXT", false, 0));
                _columnsSpxsdjbxx.put("dz", new TableInfo.Column("dz", "TEXT", false, 0));
                _columnsSpxsdjbxx.put("jsr", new TableInfo.Column("jsr", "TEXT", false, 0));
                _columnsSpxsdjbxx.put("khdj", new TableInfo.Column("khdj", "TEXT", false, 0));
                _columnsSpxsdjbxx.put("ssqy", new TableInfo.Column("ssqy", "TEXT", false, 0));
                _columnsSpxsdjbxx.put("lxr", new TableInfo.Column("lxr", "TEXT", false, 0));
                _columnsSpxsdjbxx.put("lxdh", new TableInfo.Column("lxdh", "TEXT", false, 0));
                _columnsSpxsdjbxx.put("yhmc", new TableInfo.Column("yhmc", "TEXT", false, 0));
                _columnsSpxsdjbxx.put("ywyxm", new TableInfo.Column("ywyxm", "TEXT", false, 0));
                _columnsSpxsdjbxx.put("tssm", new TableInfo.Column("tssm", "TEXT", false, 0));
                _columnsSpxsdjbxx.put("bz", new TableInfo.Column("bz", "TEXT", false, 0));
                _columnsSpxsdjbxx.put("jbby1", new TableInfo.Column("jbby1", "TEXT", false, 0));
                _columnsSpxsdjbxx.put("jbby2", new TableInfo.Column("jbby2", "TEXT", false, 0));
                _columnsSpxsdjbxx.put("jbby3", new TableInfo.Column("jbby3", "TEXT", false, 0));
                _columnsSpxsdjbxx.put("dlbh", new TableInfo.Column("dlbh", "TEXT", false, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysSpxsdjbxx = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesSpxsdjbxx = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoSpxsdjbxx = new TableInfo("spxsdjbxx", _columnsSpxsdjbxx, _foreignKeysSpxsdjbxx, _indicesSpxsdjbxx);
                final TableInfo _existingSpxsdjbxx = TableInfo.read(_db, "spxsdjbxx");
                if (! _infoSpxsdjbxx.equals(_existingSpxsdjbxx)) {
                    throw new IllegalStateException("Migration didn't properly handle spxsdjbxx(com.ixtavio.distribution.db.entity.Spxsdjbxx).\n"
                            + " Expected:\n" + _infoSpxsdjbxx + "\n"
                            + " Found:\n" + _existingSpxsdjbxx);
                }
                // 27 entries. Eight REAL columns and spxsdjbxx_id are notNull.
                final HashMap<String, TableInfo.Column> _columnsSpxsdmxxx = new HashMap<String, TableInfo.Column>(27);
                _columnsSpxsdmxxx.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                _columnsSpxsdmxxx.put("xh", new TableInfo.Column("xh", "TEXT", false, 0));
                _columnsSpxsdmxxx.put("xsdh", new TableInfo.Column("xsdh", "TEXT", false, 0));
                _columnsSpxsdmxxx.put("yclbh", new TableInfo.Column("yclbh", "TEXT", false, 0));
                _columnsSpxsdmxxx.put("yclmc", new TableInfo.Column("yclmc", "TEXT", false, 0));
                _columnsSpxsdmxxx.put("sslb", new TableInfo.Column("sslb", "TEXT", false, 0));
                _columnsSpxsdmxxx.put("gg", new TableInfo.Column("gg", "TEXT", false, 0));
                _columnsSpxsdmxxx.put("dw", new TableInfo.Column("dw", "TEXT", false, 0));
                _columnsSpxsdmxxx.put("ckjg", new TableInfo.Column("ckjg", "REAL", true, 0));
                _columnsSpxsdmxxx.put("dj", new TableInfo.Column("dj", "REAL", true, 0));
                _columnsSpxsdmxxx.put("xbzsl", new TableInfo.Column("xbzsl", "REAL", true, 0));
                _columnsSpxsdmxxx.put("syzjldw", new TableInfo.Column("syzjldw", "TEXT", false, 0));
                _columnsSpxsdmxxx.put("dwzhl", new TableInfo.Column("dwzhl", "REAL", true, 0));
                _columnsSpxsdmxxx.put("dbzsl", new TableInfo.Column("dbzsl", "REAL", true, 0));
                _columnsSpxsdmxxx.put("sl", new TableInfo.Column("sl", "REAL", true, 0));
                _columnsSpxsdmxxx.put("xj", new TableInfo.Column("xj", "REAL", true, 0));
                _columnsSpxsdmxxx.put("py", new TableInfo.Column("py", "TEXT", false, 0));
                _columnsSpxsdmxxx.put("tm", new TableInfo.Column("tm", "TEXT", false, 0));
                _columnsSpxsdmxxx.put("sfzs", new TableInfo.Column("sfzs", "TEXT", false, 0));
                _columnsSpxsdmxxx.put("zsyy", new TableInfo.Column("zsyy", "TEXT", false, 0));
                _columnsSpxsdmxxx.put("sfzdcbj", new TableInfo.Column("sfzdcbj", "TEXT", false, 0));
                _columnsSpxsdmxxx.put("zdkdj", new TableInfo.Column("zdkdj", "REAL", true, 0));
                _columnsSpxsdmxxx.put("by1", new TableInfo.Column("by1", "TEXT", false, 0));
                _columnsSpxsdmxxx.put("by2", new TableInfo.Column("by2", "TEXT", false, 0));
                _columnsSpxsdmxxx.put("by3", new TableInfo.Column("by3", "TEXT", false, 0));
                _columnsSpxsdmxxx.put("by4", new TableInfo.Column("by4", "TEXT", false, 0));
                // spxsdjbxx_id is INTEGER notNull with no foreign key expected, like shrkdjbxx_id,
                // pcdjbxx_id and psdjbxx_id in the other detail tables.
                _columnsSpxsdmxxx.put("spxsdjbxx_id", new TableInfo.Column("spxsdjbxx_id", "INTEGER", true, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysSpxsdmxxx = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesSpxsdmxxx = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoSpxsdmxxx = new TableInfo("spxsdmxxx", _columnsSpxsdmxxx, _foreignKeysSpxsdmxxx, _indicesSpxsdmxxx);
                final TableInfo _existingSpxsdmxxx = TableInfo.read(_db, "spxsdmxxx");
                if (! _infoSpxsdmxxx.equals(_existingSpxsdmxxx)) {
                    throw new IllegalStateException("Migration didn't properly handle spxsdmxxx(com.ixtavio.distribution.db.entity.Spxsdmxxx).\n"
                            + " Expected:\n" + _infoSpxsdmxxx + "\n"
                            + " Found:\n" + _existingSpxsdmxxx);
                }
                // 17 entries. jbby5 is the only notNull column besides id.
                final HashMap<String, TableInfo.Column> _columnsPcdjbxx = new HashMap<String, TableInfo.Column>(17);
                _columnsPcdjbxx.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                _columnsPcdjbxx.put("pcdbh", new TableInfo.Column("pcdbh", "TEXT", false, 0));
                _columnsPcdjbxx.put("pcrq", new TableInfo.Column("pcrq", "TEXT", false, 0));
                _columnsPcdjbxx.put("pcbmbh", new TableInfo.Column("pcbmbh", "TEXT", false, 0));
                _columnsPcdjbxx.put("pcbmmc", new TableInfo.Column("pcbmmc", "TEXT", false, 0));
                _columnsPcdjbxx.put("jsr", new TableInfo.Column("jsr", "TEXT", false, 0));
                _columnsPcdjbxx.put("bz", new TableInfo.Column("bz", "TEXT", false, 0));
                _columnsPcdjbxx.put("clzt", new TableInfo.Column("clzt", "TEXT", false, 0));
                _columnsPcdjbxx.put("ysdjbh", new TableInfo.Column("ysdjbh", "TEXT", false, 0));
                _columnsPcdjbxx.put("bmbh", new TableInfo.Column("bmbh", "TEXT", false, 0));
                _columnsPcdjbxx.put("djzjm", new TableInfo.Column("djzjm", "TEXT", false, 0));
                _columnsPcdjbxx.put("jbby1", new TableInfo.Column("jbby1", "TEXT", false, 0));
                _columnsPcdjbxx.put("jbby2", new TableInfo.Column("jbby2", "TEXT", false, 0));
                _columnsPcdjbxx.put("jbby3", new TableInfo.Column("jbby3", "TEXT", false, 0));
                // jbby4 is TEXT and nullable in pcdjbxx, so the entry differs from the jbby4
                // entries of shrkdjbxx and psdjbxx.
                _columnsPcdjbxx.put("jbby4", new TableInfo.Column("jbby4", "TEXT", false, 0));
                _columnsPcdjbxx.put("jbby5", new TableInfo.Column("jbby5", "REAL", true, 0));
                _columnsPcdjbxx.put("dlbh", new TableInfo.Column("dlbh", "TEXT", false, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysPcdjbxx = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesPcdjbxx = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoPcdjbxx = new TableInfo("pcdjbxx", _columnsPcdjbxx, _foreignKeysPcdjbxx, _indicesPcdjbxx);
                final TableInfo _existingPcdjbxx = TableInfo.read(_db, "pcdjbxx");
                if (! _infoPcdjbxx.equals(_existingPcdjbxx)) {
                    throw new IllegalStateException("Migration didn't properly handle pcdjbxx(com.ixtavio.distribution.db.entity.Pcdjbxx).\n"
                            + " Expected:\n" + _infoPcdjbxx + "\n"
                            + " Found:\n" + _existingPcdjbxx);
                }
                // 37 entries. Sixteen besides id are notNull: fifteen REAL columns and pcdjbxx_id.
                final HashMap<String, TableInfo.Column> _columnsPcdmxxx = new HashMap<String, TableInfo.Column>(37);
                _columnsPcdmxxx.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                _columnsPcdmxxx.put("xh", new TableInfo.Column("xh", "TEXT", false, 0));
                _columnsPcdmxxx.put("pcdbh", new TableInfo.Column("pcdbh", "TEXT", false, 0));
                _columnsPcdmxxx.put("yclbh", new TableInfo.Column("yclbh", "TEXT", false, 0));
                _columnsPcdmxxx.put("yclmc", new TableInfo.Column("yclmc", "TEXT", false, 0));
                _columnsPcdmxxx.put("py", new TableInfo.Column("py", "TEXT", false, 0));
                _columnsPcdmxxx.put("tm", new TableInfo.Column("tm", "TEXT", false, 0));
                _columnsPcdmxxx.put("dw", new TableInfo.Column("dw", "TEXT", false, 0));
                _columnsPcdmxxx.put("gg", new TableInfo.Column("gg", "TEXT", false, 0));
                _columnsPcdmxxx.put("ckjg", new TableInfo.Column("ckjg", "REAL", true, 0));
                _columnsPcdmxxx.put("yykcsl", new TableInfo.Column("yykcsl", "REAL", true, 0));
                _columnsPcdmxxx.put("yykcje", new TableInfo.Column("yykcje", "REAL", true, 0));
                _columnsPcdmxxx.put("splpsl", new TableInfo.Column("splpsl", "REAL", true, 0));
                _columnsPcdmxxx.put("spcpsl", new TableInfo.Column("spcpsl", "REAL", true, 0));
                _columnsPcdmxxx.put("sjkcje", new TableInfo.Column("sjkcje", "REAL", true, 0));
                _columnsPcdmxxx.put("cesl", new TableInfo.Column("cesl", "REAL", true, 0));
                _columnsPcdmxxx.put("sslb", new TableInfo.Column("sslb", "TEXT", false, 0));
                _columnsPcdmxxx.put("syzjldw", new TableInfo.Column("syzjldw", "TEXT", false, 0));
                _columnsPcdmxxx.put("dwzhl", new TableInfo.Column("dwzhl", "REAL", true, 0));
                _columnsPcdmxxx.put("ceje", new TableInfo.Column("ceje", "REAL", true, 0));
                _columnsPcdmxxx.put("lspcsl", new TableInfo.Column("lspcsl", "REAL", true, 0));
                _columnsPcdmxxx.put("zxsl", new TableInfo.Column("zxsl", "REAL", true, 0));
                _columnsPcdmxxx.put("pcxj", new TableInfo.Column("pcxj", "REAL", true, 0));
                _columnsPcdmxxx.put("yclkw", new TableInfo.Column("yclkw", "TEXT", false, 0));
                _columnsPcdmxxx.put("pcdmxby1", new TableInfo.Column("pcdmxby1", "TEXT", false, 0));
                _columnsPcdmxxx.put("pcdmxby2", new TableInfo.Column("pcdmxby2", "TEXT", false, 0));
                _columnsPcdmxxx.put("pcdmxby3", new TableInfo.Column("pcdmxby3", "TEXT", false, 0));
                _columnsPcdmxxx.put("pcdmxby4", new TableInfo.Column("pcdmxby4", "TEXT", false, 0));
                _columnsPcdmxxx.put("pcdmxby5", new TableInfo.Column("pcdmxby5", "TEXT", false, 0));
                _columnsPcdmxxx.put("pcdmxby6", new TableInfo.Column("pcdmxby6", "TEXT", false, 0));
                // pcdmxby7 to pcdmxby9 are REAL notNull, while pcdmxby1 to pcdmxby6 and pcdmxby10
                // are nullable TEXT.
                _columnsPcdmxxx.put("pcdmxby7", new TableInfo.Column("pcdmxby7", "REAL", true, 0));
                _columnsPcdmxxx.put("pcdmxby8", new TableInfo.Column("pcdmxby8", "REAL", true, 0));
                _columnsPcdmxxx.put("pcdmxby9", new TableInfo.Column("pcdmxby9", "REAL", true, 0));
                _columnsPcdmxxx.put("pcdmxby10", new TableInfo.Column("pcdmxby10", "TEXT", false, 0));
                _columnsPcdmxxx.put("lbdm", new TableInfo.Column("lbdm", "TEXT", false, 0));
                _columnsPcdmxxx.put("lbmc", new TableInfo.Column("lbmc", "TEXT", false, 0));
                // pcdjbxx_id is INTEGER notNull; no foreign key is expected for it.
                _columnsPcdmxxx.put("pcdjbxx_id", new TableInfo.Column("pcdjbxx_id", "INTEGER", true, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysPcdmxxx = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesPcdmxxx = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoPcdmxxx = new TableInfo("pcdmxxx", _columnsPcdmxxx, _foreignKeysPcdmxxx, _indicesPcdmxxx);
                final TableInfo _existingPcdmxxx = TableInfo.read(_db, "pcdmxxx");
                if (! _infoPcdmxxx.equals(_existingPcdmxxx)) {
                    throw new IllegalStateException("Migration didn't properly handle pcdmxxx(com.ixtavio.distribution.db.entity.Pcdmxxx).\n"
                            + " Expected:\n" + _infoPcdmxxx + "\n"
                            + " Found:\n" + _existingPcdmxxx);
                }
                // 45 entries. Five besides id are notNull: qkje, by7 and by8 as REAL, and zq and
                // lsfdsl as INTEGER.
                final HashMap<String, TableInfo.Column> _columnsKhjbxx = new HashMap<String, TableInfo.Column>(45);
                _columnsKhjbxx.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                _columnsKhjbxx.put("khbh", new TableInfo.Column("khbh", "TEXT", false, 0));
                _columnsKhjbxx.put("khmc", new TableInfo.Column("khmc", "TEXT", false, 0));
                _columnsKhjbxx.put("lxr", new TableInfo.Column("lxr", "TEXT", false, 0));
                _columnsKhjbxx.put("lxdh", new TableInfo.Column("lxdh", "TEXT", false, 0));
                _columnsKhjbxx.put("qkje", new TableInfo.Column("qkje", "REAL", true, 0));
                _columnsKhjbxx.put("py", new TableInfo.Column("py", "TEXT", false, 0));
                _columnsKhjbxx.put("dz", new TableInfo.Column("dz", "TEXT", false, 0));
                _columnsKhjbxx.put("sfty", new TableInfo.Column("sfty", "TEXT", false, 0));
                _columnsKhjbxx.put("dj", new TableInfo.Column("dj", "TEXT", false, 0));
                _columnsKhjbxx.put("ssqy", new TableInfo.Column("ssqy", "TEXT", false, 0));
                _columnsKhjbxx.put("by1", new TableInfo.Column("by1", "TEXT", false, 0));
                _columnsKhjbxx.put("by2", new TableInfo.Column("by2", "TEXT", false, 0));
                _columnsKhjbxx.put("by3", new TableInfo.Column("by3", "TEXT", false, 0));
                _columnsKhjbxx.put("by4", new TableInfo.Column("by4", "TEXT", false, 0));
                _columnsKhjbxx.put("by5", new TableInfo.Column("by5", "TEXT", false, 0));
                _columnsKhjbxx.put("by6", new TableInfo.Column("by6", "TEXT", false, 0));
                _columnsKhjbxx.put("by7", new TableInfo.Column("by7", "REAL", true, 0));
                _columnsKhjbxx.put("by8", new TableInfo.Column("by8", "REAL", true, 0));
                _columnsKhjbxx.put("yb", new TableInfo.Column("yb", "TEXT", false, 0));
                _columnsKhjbxx.put("shdz", new TableInfo.Column("shdz", "TEXT", false, 0));
                _columnsKhjbxx.put("dh", new TableInfo.Column("dh", "TEXT", false, 0));
                _columnsKhjbxx.put("cz", new TableInfo.Column("cz", "TEXT", false, 0));
                _columnsKhjbxx.put("jsfs", new TableInfo.Column("jsfs", "TEXT", false, 0));
                // zq is INTEGER notNull here, as it is in gysjbxx, the other table with a zq
                // column.
                _columnsKhjbxx.put("zq", new TableInfo.Column("zq", "INTEGER", true, 0));
                _columnsKhjbxx.put("cchzrq", new TableInfo.Column("cchzrq", "TEXT", false, 0));
                _columnsKhjbxx.put("tdhrq", new TableInfo.Column("tdhrq", "TEXT", false, 0));
                // lsfdsl is the second INTEGER notNull column of khjbxx.
                _columnsKhjbxx.put("lsfdsl", new TableInfo.Column("lsfdsl", "INTEGER", true, 0));
                _columnsKhjbxx.put("xydj", new TableInfo.Column("xydj", "TEXT", false, 0));
                _columnsKhjbxx.put("fr", new TableInfo.Column("fr", "TEXT", false, 0));
                _columnsKhjbxx.put("frgh", new TableInfo.Column("frgh", "TEXT", false, 0));
                _columnsKhjbxx.put("frsj", new TableInfo.Column("frsj", "TEXT", false, 0));
                _columnsKhjbxx.put("frqq", new TableInfo.Column("frqq", "TEXT", false, 0));
                _columnsKhjbxx.put("frsr", new TableInfo.Column("frsr", "TEXT", false, 0));
                _columnsKhjbxx.put("jl", new TableInfo.Column("jl", "TEXT", false, 0));
                _columnsKhjbxx.put("jlgh", new TableInfo.Column("jlgh", "TEXT", false, 0));
                _columnsKhjbxx.put("jlsj", new TableInfo.Column("jlsj", "TEXT", false, 0));
                _columnsKhjbxx.put("jlqq", new TableInfo.Column("jlqq", "TEXT", false, 0));
                _columnsKhjbxx.put("jlsr", new TableInfo.Column("jlsr", "TEXT", false, 0));
                _columnsKhjbxx.put("cgfzr", new TableInfo.Column("cgfzr", "TEXT", false, 0));
                _columnsKhjbxx.put("cgfzrgh", new TableInfo.Column("cgfzrgh", "TEXT", false, 0));
                _columnsKhjbxx.put("cgfzrsj", new TableInfo.Column("cgfzrsj", "TEXT", false, 0));
                _columnsKhjbxx.put("cgfzrqq", new TableInfo.Column("cgfzrqq", "TEXT", false, 0));
                _columnsKhjbxx.put("cgfzrsr", new TableInfo.Column("cgfzrsr", "TEXT", false, 0));
                _columnsKhjbxx.put("bz", new TableInfo.Column("bz", "TEXT", false, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysKhjbxx = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesKhjbxx = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoKhjbxx = new TableInfo("khjbxx", _columnsKhjbxx, _foreignKeysKhjbxx, _indicesKhjbxx);
                final TableInfo _existingKhjbxx = TableInfo.read(_db, "khjbxx");
                if (! _infoKhjbxx.equals(_existingKhjbxx)) {
                    throw new IllegalStateException("Migration didn't properly handle khjbxx(com.ixtavio.distribution.db.entity.Khjbxx).\n"
                            + " Expected:\n" + _infoKhjbxx + "\n"
                            + " Found:\n" + _existingKhjbxx);
                }
                // 5 entries, every one nullable TEXT apart from id.
                final HashMap<String, TableInfo.Column> _columnsKhssbm = new HashMap<String, TableInfo.Column>(5);
                _columnsKhssbm.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                _columnsKhssbm.put("xh", new TableInfo.Column("xh", "TEXT", false, 0));
                _columnsKhssbm.put("khbh", new TableInfo.Column("khbh", "TEXT", false, 0));
                _columnsKhssbm.put("bmbh", new TableInfo.Column("bmbh", "TEXT", false, 0));
                _columnsKhssbm.put("bmmc", new TableInfo.Column("bmmc", "TEXT", false, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysKhssbm = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesKhssbm = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoKhssbm = new TableInfo("khssbm", _columnsKhssbm, _foreignKeysKhssbm, _indicesKhssbm);
                final TableInfo _existingKhssbm = TableInfo.read(_db, "khssbm");
                if (! _infoKhssbm.equals(_existingKhssbm)) {
                    throw new IllegalStateException("Migration didn't properly handle khssbm(com.ixtavio.distribution.db.entity.Khssbm).\n"
                            + " Expected:\n" + _infoKhssbm + "\n"
                            + " Found:\n" + _existingKhssbm);
                }
                // 22 entries. Only ydsj, scsj, zgsj and zdsj are notNull besides id.
                final HashMap<String, TableInfo.Column> _columnsKhsjsz = new HashMap<String, TableInfo.Column>(22);
                _columnsKhsjsz.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                _columnsKhsjsz.put("xh", new TableInfo.Column("xh", "TEXT", false, 0));
                _columnsKhsjsz.put("khbh", new TableInfo.Column("khbh", "TEXT", false, 0));
                _columnsKhsjsz.put("yclbh", new TableInfo.Column("yclbh", "TEXT", false, 0));
                _columnsKhsjsz.put("yclmc", new TableInfo.Column("yclmc", "TEXT", false, 0));
                _columnsKhsjsz.put("py", new TableInfo.Column("py", "TEXT", false, 0));
                _columnsKhsjsz.put("tm", new TableInfo.Column("tm", "TEXT", false, 0));
                _columnsKhsjsz.put("gg", new TableInfo.Column("gg", "TEXT", false, 0));
                _columnsKhsjsz.put("dw", new TableInfo.Column("dw", "TEXT", false, 0));
                _columnsKhsjsz.put("ydsj", new TableInfo.Column("ydsj", "REAL", true, 0));
                _columnsKhsjsz.put("scsj", new TableInfo.Column("scsj", "REAL", true, 0));
                _columnsKhsjsz.put("zgsj", new TableInfo.Column("zgsj", "REAL", true, 0));
                _columnsKhsjsz.put("zdsj", new TableInfo.Column("zdsj", "REAL", true, 0));
                _columnsKhsjsz.put("dyckdsj", new TableInfo.Column("dyckdsj", "TEXT", false, 0));
                _columnsKhsjsz.put("zhyckdsj", new TableInfo.Column("zhyckdsj", "TEXT", false, 0));
                // by1 is TEXT here, but REAL notNull in mdsjsz, although the two tables otherwise
                // share many column names.
                _columnsKhsjsz.put("by1", new TableInfo.Column("by1", "TEXT", false, 0));
                _columnsKhsjsz.put("by2", new TableInfo.Column("by2", "TEXT", false, 0));
                _columnsKhsjsz.put("by3", new TableInfo.Column("by3", "TEXT", false, 0));
                _columnsKhsjsz.put("by4", new TableInfo.Column("by4", "TEXT", false, 0));
                _columnsKhsjsz.put("by5", new TableInfo.Column("by5", "TEXT", false, 0));
                _columnsKhsjsz.put("by6", new TableInfo.Column("by6", "TEXT", false, 0));
                _columnsKhsjsz.put("by7", new TableInfo.Column("by7", "TEXT", false, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysKhsjsz = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesKhsjsz = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoKhsjsz = new TableInfo("khsjsz", _columnsKhsjsz, _foreignKeysKhsjsz, _indicesKhsjsz);
                final TableInfo _existingKhsjsz = TableInfo.read(_db, "khsjsz");
                if (! _infoKhsjsz.equals(_existingKhsjsz)) {
                    throw new IllegalStateException("Migration didn't properly handle khsjsz(com.ixtavio.distribution.db.entity.Khsjsz).\n"
                            + " Expected:\n" + _infoKhsjsz + "\n"
                            + " Found:\n" + _existingKhsjsz);
                }
                // 35 entries. The notNull columns besides id are ydsj, scsj, zgsj, zdsj, by1, by2,
                // the ten pfsl/pfj columns and by8 to by10, nineteen in all.
                final HashMap<String, TableInfo.Column> _columnsMdsjsz = new HashMap<String, TableInfo.Column>(35);
                _columnsMdsjsz.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                _columnsMdsjsz.put("xh", new TableInfo.Column("xh", "TEXT", false, 0));
                _columnsMdsjsz.put("bmbh", new TableInfo.Column("bmbh", "TEXT", false, 0));
                _columnsMdsjsz.put("yclbh", new TableInfo.Column("yclbh", "TEXT", false, 0));
                _columnsMdsjsz.put("yclmc", new TableInfo.Column("yclmc", "TEXT", false, 0));
                _columnsMdsjsz.put("py", new TableInfo.Column("py", "TEXT", false, 0));
                _columnsMdsjsz.put("tm", new TableInfo.Column("tm", "TEXT", false, 0));
                _columnsMdsjsz.put("gg", new TableInfo.Column("gg", "TEXT", false, 0));
                _columnsMdsjsz.put("dw", new TableInfo.Column("dw", "TEXT", false, 0));
                _columnsMdsjsz.put("ydsj", new TableInfo.Column("ydsj", "REAL", true, 0));
                _columnsMdsjsz.put("scsj", new TableInfo.Column("scsj", "REAL", true, 0));
                _columnsMdsjsz.put("zgsj", new TableInfo.Column("zgsj", "REAL", true, 0));
                _columnsMdsjsz.put("zdsj", new TableInfo.Column("zdsj", "REAL", true, 0));
                _columnsMdsjsz.put("dyckdsj", new TableInfo.Column("dyckdsj", "TEXT", false, 0));
                _columnsMdsjsz.put("zhyckdsj", new TableInfo.Column("zhyckdsj", "TEXT", false, 0));
                // by1 and by2 are REAL notNull in mdsjsz, unlike the TEXT by1 and by2 of khsjsz.
                _columnsMdsjsz.put("by1", new TableInfo.Column("by1", "REAL", true, 0));
                _columnsMdsjsz.put("by2", new TableInfo.Column("by2", "REAL", true, 0));
                _columnsMdsjsz.put("by3", new TableInfo.Column("by3", "TEXT", false, 0));
                _columnsMdsjsz.put("by4", new TableInfo.Column("by4", "TEXT", false, 0));
                _columnsMdsjsz.put("by5", new TableInfo.Column("by5", "TEXT", false, 0));
                _columnsMdsjsz.put("by6", new TableInfo.Column("by6", "TEXT", false, 0));
                _columnsMdsjsz.put("by7", new TableInfo.Column("by7", "TEXT", false, 0));
                // pfsl1 to pfj5 are five REAL notNull pairs, ten entries that must match the ten
                // columns of the same names.
                _columnsMdsjsz.put("pfsl1", new TableInfo.Column("pfsl1", "REAL", true, 0));
                _columnsMdsjsz.put("pfj1", new TableInfo.Column("pfj1", "REAL", true, 0));
                _columnsMdsjsz.put("pfsl2", new TableInfo.Column("pfsl2", "REAL", true, 0));
                _columnsMdsjsz.put("pfj2", new TableInfo.Column("pfj2", "REAL", true, 0));
                _columnsMdsjsz.put("pfsl3", new TableInfo.Column("pfsl3", "REAL", true, 0));
                _columnsMdsjsz.put("pfj3", new TableInfo.Column("pfj3", "REAL", true, 0));
                _columnsMdsjsz.put("pfsl4", new TableInfo.Column("pfsl4", "REAL", true, 0));
                _columnsMdsjsz.put("pfj4", new TableInfo.Column("pfj4", "REAL", true, 0));
                _columnsMdsjsz.put("pfsl5", new TableInfo.Column("pfsl5", "REAL", true, 0));
                _columnsMdsjsz.put("pfj5", new TableInfo.Column("pfj5", "REAL", true, 0));
                _columnsMdsjsz.put("by8", new TableInfo.Column("by8", "REAL", true, 0));
                _columnsMdsjsz.put("by9", new TableInfo.Column("by9", "REAL", true, 0));
                _columnsMdsjsz.put("by10", new TableInfo.Column("by10", "REAL", true, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysMdsjsz = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesMdsjsz = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoMdsjsz = new TableInfo("mdsjsz", _columnsMdsjsz, _foreignKeysMdsjsz, _indicesMdsjsz);
                final TableInfo _existingMdsjsz = TableInfo.read(_db, "mdsjsz");
                if (! _infoMdsjsz.equals(_existingMdsjsz)) {
                    throw new IllegalStateException("Migration didn't properly handle mdsjsz(com.ixtavio.distribution.db.entity.Mdsjsz).\n"
                            + " Expected:\n" + _infoMdsjsz + "\n"
                            + " Found:\n" + _existingMdsjsz);
                }
                // 41 entries. dhcs, by4, by5, by12 and by13 are the only notNull columns besides
                // id.
                final HashMap<String, TableInfo.Column> _columnsMddhcssz = new HashMap<String, TableInfo.Column>(41);
                _columnsMddhcssz.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                _columnsMddhcssz.put("xh", new TableInfo.Column("xh", "TEXT", false, 0));
                _columnsMddhcssz.put("bmbh", new TableInfo.Column("bmbh", "TEXT", false, 0));
                _columnsMddhcssz.put("fbmbh", new TableInfo.Column("fbmbh", "TEXT", false, 0));
                _columnsMddhcssz.put("bmmc", new TableInfo.Column("bmmc", "TEXT", false, 0));
                _columnsMddhcssz.put("z1", new TableInfo.Column("z1", "TEXT", false, 0));
                _columnsMddhcssz.put("z2", new TableInfo.Column("z2", "TEXT", false, 0));
                _columnsMddhcssz.put("z3", new TableInfo.Column("z3", "TEXT", false, 0));
                _columnsMddhcssz.put("z4", new TableInfo.Column("z4", "TEXT", false, 0));
                _columnsMddhcssz.put("z5", new TableInfo.Column("z5", "TEXT", false, 0));
                _columnsMddhcssz.put("z6", new TableInfo.Column("z6", "TEXT", false, 0));
                _columnsMddhcssz.put("z7", new TableInfo.Column("z7", "TEXT", false, 0));
                // dhcs is REAL notNull; with by4, by5, by12 and by13 it makes up all the numeric
                // columns of mddhcssz.
                _columnsMddhcssz.put("dhcs", new TableInfo.Column("dhcs", "REAL", true, 0));
                _columnsMddhcssz.put("by1", new TableInfo.Column("by1", "TEXT", false, 0));
                _columnsMddhcssz.put("by2", new TableInfo.Column("by2", "TEXT", false, 0));
                _columnsMddhcssz.put("by3", new TableInfo.Column("by3", "TEXT", false, 0));
                _columnsMddhcssz.put("by4", new TableInfo.Column("by4", "REAL", true, 0));
                _columnsMddhcssz.put("by5", new TableInfo.Column("by5", "REAL", true, 0));
                _columnsMddhcssz.put("ddbmbh", new TableInfo.Column("ddbmbh", "TEXT", false, 0));
                _columnsMddhcssz.put("ddbmmc", new TableInfo.Column("ddbmmc", "TEXT", false, 0));
                _columnsMddhcssz.put("mddz", new TableInfo.Column("mddz", "TEXT", false, 0));
                _columnsMddhcssz.put("mdlxr", new TableInfo.Column("mdlxr", "TEXT", false, 0));
                _columnsMddhcssz.put("mdlxdh", new TableInfo.Column("mdlxdh", "TEXT", false, 0));
                _columnsMddhcssz.put("by6", new TableInfo.Column("by6", "TEXT", false, 0));
                _columnsMddhcssz.put("by7", new TableInfo.Column("by7", "TEXT", false, 0));
                _columnsMddhcssz.put("by8", new TableInfo.Column("by8", "TEXT", false, 0));
                _columnsMddhcssz.put("by9", new TableInfo.Column("by9", "TEXT", false, 0));
                _columnsMddhcssz.put("by10", new TableInfo.Column("by10", "TEXT", false, 0));
                _columnsMddhcssz.put("by11", new TableInfo.Column("by11", "TEXT", false, 0));
                _columnsMddhcssz.put("by12", new TableInfo.Column("by12", "REAL", true, 0));
                _columnsMddhcssz.put("by13", new TableInfo.Column("by13", "REAL", true, 0));
                _columnsMddhcssz.put("by14", new TableInfo.Column("by14", "TEXT", false, 0));
                _columnsMddhcssz.put("by15", new TableInfo.Column("by15", "TEXT", false, 0));
                _columnsMddhcssz.put("mddhms", new TableInfo.Column("mddhms", "TEXT", false, 0));
                _columnsMddhcssz.put("xzytyd", new TableInfo.Column("xzytyd", "TEXT", false, 0));
                _columnsMddhcssz.put("jzsj", new TableInfo.Column("jzsj", "TEXT", false, 0));
                _columnsMddhcssz.put("mddhfs", new TableInfo.Column("mddhfs", "TEXT", false, 0));
                _columnsMddhcssz.put("mddhmb", new TableInfo.Column("mddhmb", "TEXT", false, 0));
                _columnsMddhcssz.put("zfhxd", new TableInfo.Column("zfhxd", "TEXT", false, 0));
                _columnsMddhcssz.put("wxzf", new TableInfo.Column("wxzf", "TEXT", false, 0));
                _columnsMddhcssz.put("zfbzf", new TableInfo.Column("zfbzf", "TEXT", false, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysMddhcssz = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesMddhcssz = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoMddhcssz = new TableInfo("mddhcssz", _columnsMddhcssz, _foreignKeysMddhcssz, _indicesMddhcssz);
                final TableInfo _existingMddhcssz = TableInfo.read(_db, "mddhcssz");
                if (! _infoMddhcssz.equals(_existingMddhcssz)) {
                    throw new IllegalStateException("Migration didn't properly handle mddhcssz(com.ixtavio.distribution.db.entity.Mddhcssz).\n"
                            + " Expected:\n" + _infoMddhcssz + "\n"
                            + " Found:\n" + _existingMddhcssz);
                }
                // 58 entries, the largest map here. Only zje, jbby4, jbby12 and jbby13 are notNull
                // besides id.
                final HashMap<String, TableInfo.Column> _columnsPsdjbxx = new HashMap<String, TableInfo.Column>(58);
                _columnsPsdjbxx.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                _columnsPsdjbxx.put("psdbh", new TableInfo.Column("psdbh", "TEXT", false, 0));
                _columnsPsdjbxx.put("pcbmbh", new TableInfo.Column("pcbmbh", "TEXT", false, 0));
                _columnsPsdjbxx.put("pcbmmc", new TableInfo.Column("pcbmmc", "TEXT", false, 0));
                _columnsPsdjbxx.put("prbmbh", new TableInfo.Column("prbmbh", "TEXT", false, 0));
                _columnsPsdjbxx.put("prbmmc", new TableInfo.Column("prbmmc", "TEXT", false, 0));
                _columnsPsdjbxx.put("jsr", new TableInfo.Column("jsr", "TEXT", false, 0));
                _columnsPsdjbxx.put("pssqdbh", new TableInfo.Column("pssqdbh", "TEXT", false, 0));
                _columnsPsdjbxx.put("sdrq", new TableInfo.Column("sdrq", "TEXT", false, 0));
                _columnsPsdjbxx.put("psrq", new TableInfo.Column("psrq", "TEXT", false, 0));
                _columnsPsdjbxx.put("bz", new TableInfo.Column("bz", "TEXT", false, 0));
                _columnsPsdjbxx.put("clzt", new TableInfo.Column("clzt", "TEXT", false, 0));
                _columnsPsdjbxx.put("ysdjbh", new TableInfo.Column("ysdjbh", "TEXT", false, 0));
                // zje is REAL notNull, the first of only four numeric columns in psdjbxx.
                _columnsPsdjbxx.put("zje", new TableInfo.Column("zje", "REAL", true, 0));
                _columnsPsdjbxx.put("bmbh", new TableInfo.Column("bmbh", "TEXT", false, 0));
                _columnsPsdjbxx.put("sfysk", new TableInfo.Column("sfysk", "TEXT", false, 0));
                _columnsPsdjbxx.put("sfyfk", new TableInfo.Column("sfyfk", "TEXT", false, 0));
                _columnsPsdjbxx.put("zpdbh", new TableInfo.Column("zpdbh", "TEXT", false, 0));
                _columnsPsdjbxx.put("djzjm", new TableInfo.Column("djzjm", "TEXT", false, 0));
                _columnsPsdjbxx.put("yhmc", new TableInfo.Column("yhmc", "TEXT", false, 0));
                _columnsPsdjbxx.put("ywyxm", new TableInfo.Column("ywyxm", "TEXT", false, 0));
                _columnsPsdjbxx.put("tssm", new TableInfo.Column("tssm", "TEXT", false, 0));
                _columnsPsdjbxx.put("pzh", new TableInfo.Column("pzh", "TEXT", false, 0));
                _columnsPsdjbxx.put("jbby1", new TableInfo.Column("jbby1", "TEXT", false, 0));
                _columnsPsdjbxx.put("jbby2", new TableInfo.Column("jbby2", "TEXT", false, 0));
                _columnsPsdjbxx.put("jbby3", new TableInfo.Column("jbby3", "TEXT", false, 0));
                _columnsPsdjbxx.put("jbby4", new TableInfo.Column("jbby4", "REAL", true, 0));
                _columnsPsdjbxx.put("jhrq", new TableInfo.Column("jhrq", "TEXT", false, 0));
                _columnsPsdjbxx.put("jhkdy", new TableInfo.Column("jhkdy", "TEXT", false, 0));
                _columnsPsdjbxx.put("jhjsr", new TableInfo.Column("jhjsr", "TEXT", false, 0));
                _columnsPsdjbxx.put("jhbz", new TableInfo.Column("jhbz", "TEXT", false, 0));
                _columnsPsdjbxx.put("shrq", new TableInfo.Column("shrq", "TEXT", false, 0));
                _columnsPsdjbxx.put("shr", new TableInfo.Column("shr", "TEXT", false, 0));
                _columnsPsdjbxx.put("shjsr", new TableInfo.Column("shjsr", "TEXT", false, 0));
                _columnsPsdjbxx.put("shbz", new TableInfo.Column("shbz", "TEXT", false, 0));
                _columnsPsdjbxx.put("sfzdjz", new TableInfo.Column("sfzdjz", "TEXT", false, 0));
                _columnsPsdjbxx.put("jhclzt", new TableInfo.Column("jhclzt", "TEXT", false, 0));
                _columnsPsdjbxx.put("shclzt", new TableInfo.Column("shclzt", "TEXT", false, 0));
                _columnsPsdjbxx.put("cxypzzt", new TableInfo.Column("cxypzzt", "TEXT", false, 0));
                _columnsPsdjbxx.put("jhshzt", new TableInfo.Column("jhshzt", "TEXT", false, 0));
                _columnsPsdjbxx.put("jbby5", new TableInfo.Column("jbby5", "TEXT", false, 0));
                _columnsPsdjbxx.put("jbby6", new TableInfo.Column("jbby6", "TEXT", false, 0));
                _columnsPsdjbxx.put("jbby7", new TableInfo.Column("jbby7", "TEXT", false, 0));
                _columnsPsdjbxx.put("jbby8", new TableInfo.Column("jbby8", "TEXT", false, 0));
                _columnsPsdjbxx.put("jbby9", new TableInfo.Column("jbby9", "TEXT", false, 0));
                _columnsPsdjbxx.put("jbby10", new TableInfo.Column("jbby10", "TEXT", false, 0));
                _columnsPsdjbxx.put("jbby11", new TableInfo.Column("jbby11", "TEXT", false, 0));
                _columnsPsdjbxx.put("jbby12", new TableInfo.Column("jbby12", "REAL", true, 0));
                _columnsPsdjbxx.put("jbby13", new TableInfo.Column("jbby13", "REAL", true, 0));
                _columnsPsdjbxx.put("jbby14", new TableInfo.Column("jbby14", "TEXT", false, 0));
                _columnsPsdjbxx.put("jbby15", new TableInfo.Column("jbby15", "TEXT", false, 0));
                _columnsPsdjbxx.put("sjdh1", new TableInfo.Column("sjdh1", "TEXT", false, 0));
                _columnsPsdjbxx.put("sjdh2", new TableInfo.Column("sjdh2", "TEXT", false, 0));
                _columnsPsdjbxx.put("sjdh3", new TableInfo.Column("sjdh3", "TEXT", false, 0));
                _columnsPsdjbxx.put("sjdh4", new TableInfo.Column("sjdh4", "TEXT", false, 0));
                _columnsPsdjbxx.put("userid", new TableInfo.Column("userid", "TEXT", false, 0));
                _columnsPsdjbxx.put("usertime", new TableInfo.Column("usertime", "TEXT", false, 0));
                _columnsPsdjbxx.put("dlbh", new TableInfo.Column("dlbh", "TEXT", false, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysPsdjbxx = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesPsdjbxx = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoPsdjbxx = new TableInfo("psdjbxx", _columnsPsdjbxx, _foreignKeysPsdjbxx, _indicesPsdjbxx);
                final TableInfo _existingPsdjbxx = TableInfo.read(_db, "psdjbxx");
                if (! _infoPsdjbxx.equals(_existingPsdjbxx)) {
                    throw new IllegalStateException("Migration didn't properly handle psdjbxx(com.ixtavio.distribution.db.entity.Psdjbxx).\n"
                            + " Expected:\n" + _infoPsdjbxx + "\n"
                            + " Found:\n" + _existingPsdjbxx);
                }
                // 45 entries. Besides id, twenty-four are notNull: twenty-three REAL columns and
                // psdjbxx_id.
                final HashMap<String, TableInfo.Column> _columnsPsdmxxx = new HashMap<String, TableInfo.Column>(45);
                _columnsPsdmxxx.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                _columnsPsdmxxx.put("xh", new TableInfo.Column("xh", "TEXT", false, 0));
                _columnsPsdmxxx.put("psdbh", new TableInfo.Column("psdbh", "TEXT", false, 0));
                _columnsPsdmxxx.put("xmbh", new TableInfo.Column("xmbh", "TEXT", false, 0));
                _columnsPsdmxxx.put("xmmc", new TableInfo.Column("xmmc", "TEXT", false, 0));
                _columnsPsdmxxx.put("gg", new TableInfo.Column("gg", "TEXT", false, 0));
                _columnsPsdmxxx.put("dw", new TableInfo.Column("dw", "TEXT", false, 0));
                _columnsPsdmxxx.put("psjg", new TableInfo.Column("psjg", "REAL", true, 0));
                _columnsPsdmxxx.put("pssl", new TableInfo.Column("pssl", "REAL", true, 0));
                _columnsPsdmxxx.put("xj", new TableInfo.Column("xj", "REAL", true, 0));
                _columnsPsdmxxx.put("sfjg", new TableInfo.Column("sfjg", "TEXT", false, 0));
                _columnsPsdmxxx.put("psbz", new TableInfo.Column("psbz", "TEXT", false, 0));
                _columnsPsdmxxx.put("sslb", new TableInfo.Column("sslb", "TEXT", false, 0));
                _columnsPsdmxxx.put("lbmc", new TableInfo.Column("lbmc", "TEXT", false, 0));
                _columnsPsdmxxx.put("tm", new TableInfo.Column("tm", "TEXT", false, 0));
                _columnsPsdmxxx.put("dwzhl", new TableInfo.Column("dwzhl", "REAL", true, 0));
                _columnsPsdmxxx.put("xbzsl", new TableInfo.Column("xbzsl", "REAL", true, 0));
                _columnsPsdmxxx.put("dbzsl", new TableInfo.Column("dbzsl", "REAL", true, 0));
                _columnsPsdmxxx.put("syzjldw", new TableInfo.Column("syzjldw", "TEXT", false, 0));
                _columnsPsdmxxx.put("py", new TableInfo.Column("py", "TEXT", false, 0));
                _columnsPsdmxxx.put("ckjg", new TableInfo.Column("ckjg", "REAL", true, 0));
                _columnsPsdmxxx.put("sfzs", new TableInfo.Column("sfzs", "TEXT", false, 0));
                _columnsPsdmxxx.put("zsyy", new TableInfo.Column("zsyy", "TEXT", false, 0));
                _columnsPsdmxxx.put("sfzdcbj", new TableInfo.Column("sfzdcbj", "TEXT", false, 0));
                _columnsPsdmxxx.put("zdkdj", new TableInfo.Column("zdkdj", "REAL", true, 0));
                _columnsPsdmxxx.put("by1", new TableInfo.Column("by1", "TEXT", false, 0));
                _columnsPsdmxxx.put("by2", new TableInfo.Column("by2", "TEXT", false, 0));
                _columnsPsdmxxx.put("by3", new TableInfo.Column("by3", "TEXT", false, 0));
                _columnsPsdmxxx.put("jhsl", new TableInfo.Column("jhsl", "REAL", true, 0));
                _columnsPsdmxxx.put("jhdj", new TableInfo.Column("jhdj", "REAL", true, 0));
                _columnsPsdmxxx.put("jhjexj", new TableInfo.Column("jhjexj", "REAL", true, 0));
                _columnsPsdmxxx.put("shsl", new TableInfo.Column("shsl", "REAL", true, 0));
                _columnsPsdmxxx.put("shdj", new TableInfo.Column("shdj", "REAL", true, 0));
                _columnsPsdmxxx.put("shjexj", new TableInfo.Column("shjexj", "REAL", true, 0));
                _columnsPsdmxxx.put("ylsx", new TableInfo.Column("ylsx", "TEXT", false, 0));
                _columnsPsdmxxx.put("mxby4", new TableInfo.Column("mxby4", "TEXT", false, 0));
                _columnsPsdmxxx.put("mxby5", new TableInfo.Column("mxby5", "TEXT", false, 0));
                _columnsPsdmxxx.put("mxby6", new TableInfo.Column("mxby6", "TEXT", false, 0));
                _columnsPsdmxxx.put("mxby7", new TableInfo.Column("mxby7", "REAL", true, 0));
                _columnsPsdmxxx.put("mxby8", new TableInfo.Column("mxby8", "REAL", true, 0));
                _columnsPsdmxxx.put("mxby9", new TableInfo.Column("mxby9", "REAL", true, 0));
                _columnsPsdmxxx.put("mxby10", new TableInfo.Column("mxby10", "TEXT", false, 0));
                // psdjbxx_id is INTEGER notNull. Its place before psjg2 and xj2 follows the CREATE
                // statement, though order does not affect the comparison.
                _columnsPsdmxxx.put("psdjbxx_id", new TableInfo.Column("psdjbxx_id", "INTEGER", true, 0));
                // psjg2 and xj2 are REAL notNull; a migration adding them has to declare them NOT
                // NULL as well.
                _columnsPsdmxxx.put("psjg2", new TableInfo.Column("psjg2", "REAL", true, 0));
                _columnsPsdmxxx.put("xj2", new TableInfo.Column("xj2", "REAL", true, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysPsdmxxx = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesPsdmxxx = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoPsdmxxx = new TableInfo("psdmxxx", _columnsPsdmxxx, _foreignKeysPsdmxxx, _indicesPsdmxxx);
                final TableInfo _existingPsdmxxx = TableInfo.read(_db, "psdmxxx");
                if (! _infoPsdmxxx.equals(_existingPsdmxxx)) {
                    throw new IllegalStateException("Migration didn't properly handle psdmxxx(com.ixtavio.distribution.db.entity.Psdmxxx).\n"
                            + " Expected:\n" + _infoPsdmxxx + "\n"
                            + " Found:\n" + _existingPsdmxxx);
                }
                // 7 entries, all nullable TEXT apart from id.
                final HashMap<String, TableInfo.Column> _columnsAuth = new HashMap<String, TableInfo.Column>(7);
                _columnsAuth.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                _columnsAuth.put("packageX", new TableInfo.Column("packageX", "TEXT", false, 0));
                _columnsAuth.put("code", new TableInfo.Column("code", "TEXT", false, 0));
                _columnsAuth.put("isforver", new TableInfo.Column("isforver", "TEXT", false, 0));
                _columnsAuth.put("closedate", new TableInfo.Column("closedate", "TEXT", false, 0));
                _columnsAuth.put("authdate", new TableInfo.Column("authdate", "TEXT", false, 0));
                _columnsAuth.put("auther", new TableInfo.Column("auther", "TEXT", false, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysAuth = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesAuth = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoAuth = new TableInfo("auth", _columnsAuth, _foreignKeysAuth, _indicesAuth);
                final TableInfo _existingAuth = TableInfo.read(_db, "auth");
                // This is the last table checked; if it matches, all 19 tables have passed and the
                // migration is accepted.
                if (! _infoAuth.equals(_existingAuth)) {
                    throw new IllegalStateException("Migration didn't properly handle auth(com.ixtavio.distribution.db.entity.Auth).\n"
                            + " Expected:\n" + _infoAuth + "\n"
                            + " Found:\n" + _existingAuth);
                }
            }
        }, "e876162f3c7fc1901a1165618a585cea");
        // The SQLite callback is the RoomOpenHelper above, registered under the configured file
        // name. A null name, as an in-memory builder supplies, makes the helper open an in-memory
        // database instead of a file.
        final SupportSQLiteOpenHelper.Configuration.Builder _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context);
        _sqliteConfig.name(configuration.name);
        _sqliteConfig.callback(_openCallback);
        // The configured factory builds the concrete helper, so it chooses the SQLite
        // implementation while create, upgrade, validation and open all still pass through the
        // delegate.
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig.build());
        return _helper;
    }

    /**
     * Lists the tables whose changes the tracker can report, and the names must match the created
     * tables exactly. room_master_table is left out, so writes to it are never reported; a table
     * created but missing here would never notify observers.
     */
    @Override
    public InvalidationTracker createInvalidationTracker() {
        return new InvalidationTracker(this, "czryjbqk","gysjbxx","jgsz","shrkdjbxx","shrkdmxxx","ycljbxx","yhbmqxsz","spxsdjbxx","spxsdmxxx","pcdjbxx","pcdmxxx","khjbxx","khssbm","khsjsz","mdsjsz","mddhcssz","psdjbxx","psdmxxx","auth");
    }

    /**
     * Deletes every row of the 19 tables in one transaction; the tables themselves stay. Required
     * by RoomDatabase.
     */
    @Override
    public void clearAllTables() {
        // Rejects calls from the main thread unless the builder allowed main-thread queries,
        // because the deletes and the VACUUM below run synchronously on the calling thread.
        super.assertNotMainThread();
        // Getting the writable database opens the file if needed, which may first run the create,
        // upgrade and validation hooks above.
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // Uses the parent class's beginTransaction rather than _db's, so Room keeps its
            // invalidation tracker in step. The 19 deletes then commit or roll back together.
            super.beginTransaction();
            // A DELETE without WHERE empties the table but keeps it, and it does not reset the
            // AUTOINCREMENT counter in sqlite_sequence. A table whose last id was 57 therefore
            // gives 58 to its next insert after a clear.
            _db.execSQL("DELETE FROM `czryjbqk`");
            _db.execSQL("DELETE FROM `gysjbxx`");
            _db.execSQL("DELETE FROM `jgsz`");
            _db.execSQL("DELETE FROM `shrkdjbxx`");
            _db.execSQL("DELETE FROM `shrkdmxxx`");
            _db.execSQL("DELETE FROM `ycljbxx`");
            _db.execSQL("DELETE FROM `yhbmqxsz`");
            _db.execSQL("DELETE FROM `spxsdjbxx`");
            _db.execSQL("DELETE FROM `spxsdmxxx`");
            // The order of the deletes is free, since no table declares a foreign key: pcdjbxx can
            // be emptied before its detail table pcdmxxx without any constraint error.
            _db.execSQL("DELETE FROM `pcdjbxx`");
            _db.execSQL("DELETE FROM `pcdmxxx`");
            _db.execSQL("DELETE FROM `khjbxx`");
            _db.execSQL("DELETE FROM `khssbm`");
            _db.execSQL("DELETE FROM `khsjsz`");
            _db.execSQL("DELETE FROM `mdsjsz`");
            _db.execSQL("DELETE FROM `mddhcssz`");
            _db.execSQL("DELETE FROM `psdjbxx`");
            _db.execSQL("DELETE FROM `psdmxxx`");
            _db.execSQL("DELETE FROM `auth`");
            // Marking success is the last step inside try. If any DELETE throws before it,
            // endTransaction rolls back every delete, and the exception still propagates after the
            // finally block.
            super.setTransactionSuccessful();
        } finally {
            // Ends the transaction on both success and failure; through the parent class this also
            // lets Room refresh its tracker so that observers learn of the emptied tables.
            super.endTransaction();
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite refuses VACUUM inside a transaction. When the caller had an outer transaction
            // open, endTransaction above closed only the inner level, so VACUUM is skipped and the
            // freed space stays in the file.
            if (!_db.inTransaction()) {
                // Rebuilds the database file so that the pages freed by the deletes are given back
                // and the file shrinks.
                _db.execSQL("VACUUM");
            }
        }
    }

    /**
     * Double-checked lazy creation: once the DAO exists, the unlocked read returns it without
     * locking, and only the first callers ever take the lock.
     */
    @Override
    public YhbmqxszDao getYhbmqxszDao() {
        if (yhbmqxszDao != null) {
            return yhbmqxszDao;
        } else {
            // The lock is this database instance, shared by all fourteen getters, so two threads
            // building different DAOs at the same moment wait for each other.
            synchronized(this) {
                // Checked again under the lock because another thread may have created the DAO
                // between the unlocked read and this point. Without it two instances could be
                // built, with one handed out while the other stays cached.
                if(yhbmqxszDao == null) {
                    yhbmqxszDao = new YhbmqxszDao_Impl(this);
                }
                // Returned while still holding the lock, so the caller gets the instance that was
                // just checked or created.
                return yhbmqxszDao;
            }
        }
    }

    /**
     * Same lazy pattern as getYhbmqxszDao. The first call builds a CzryjbqkDaoImpl around this
     * database, and every later call returns that same object.
     */
    @Override
    public CzryjbqkDao getCzryjbqkDao() {
        if (czryjbqkDao != null) {
            return czryjbqkDao;
        } else {
            // Synchronising on the instance means a caller can wait here while another getter is
            // building a different DAO.
            synchronized(this) {
                // The second null check makes sure only one CzryjbqkDaoImpl is ever stored, even
                // when several threads found the field null at once.
                if(czryjbqkDao == null) {
                    czryjbqkDao = new CzryjbqkDaoImpl(this);
                }
                return czryjbqkDao;
            }
        }
    }

    /**
     * Returns the cached GysjbxxDao, building a GysjbxxDaoImpl with this database on the first
     * call only.
     */
    @Override
    public GysjbxxDao getGysjbxxDao() {
        if (gysjbxxDao != null) {
            return gysjbxxDao;
        } else {
            synchronized(this) {
                // Rechecked inside the lock, since an earlier thread may have filled gysjbxxDao
                // while this one waited.
                if(gysjbxxDao == null) {
                    gysjbxxDao = new GysjbxxDaoImpl(this);
                }
                return gysjbxxDao;
            }
        }
    }

    /**
     * Returns the single JgszDao for this database, created on first request by the double-checked
     * pattern used by every DAO getter here.
     */
    @Override
    public JgszDao getJgszDao() {
        if (jgszDao != null) {
            return jgszDao;
        } else {
            synchronized(this) {
                // Only the thread that still finds the field null under the lock builds the
                // JgszDaoImpl; the others return its instance.
                if(jgszDao == null) {
                    jgszDao = new JgszDaoImpl(this);
                }
                return jgszDao;
            }
        }
    }

    /**
     * Lazily creates and caches a ShrkdjbxxDaoImpl bound to this database; the unlocked fast path
     * serves every call after the first.
     */
    @Override
    public ShrkdjbxxDao getShrkdjbxxDao() {
        if (shrkdjbxxDao != null) {
            return shrkdjbxxDao;
        } else {
            synchronized(this) {
                // Under the lock the field is checked again, so concurrent first calls still end
                // up sharing one ShrkdjbxxDaoImpl.
                if(shrkdjbxxDao == null) {
                    shrkdjbxxDao = new ShrkdjbxxDaoImpl(this);
                }
                return shrkdjbxxDao;
            }
        }
    }

    /**
     * Returns the cached YcljbxxDao, built once with this database as its constructor argument.
     */
    @Override
    public YcljbxxDao getYcljbxxDao() {
        if (ycljbxxDao != null) {
            return ycljbxxDao;
        } else {
            synchronized(this) {
                // Rechecked under the instance lock before a YcljbxxDaoImpl is built, so at most
                // one is ever stored in the field.
                if(ycljbxxDao == null) {
                    ycljbxxDao = new YcljbxxDaoImpl(this);
                }
                return ycljbxxDao;
            }
        }
    }

    /**
     * Lazily creates the PsdjbxxDao; the volatile field makes the unlocked fast path see a fully
     * built object.
     */
    @Override
    public PsdjbxxDao getPsdjbxxDao() {
        if (psdjbxxDao != null) {
            return psdjbxxDao;
        } else {
            synchronized(this) {
                // The second check stops a thread that waited on the lock from replacing a
                // PsdjbxxDaoImpl that another thread already stored.
                if(psdjbxxDao == null) {
                    psdjbxxDao = new PsdjbxxDaoImpl(this);
                }
                return psdjbxxDao;
            }
        }
    }

    /**
     * Returns the single PcdjbxxDao, created on first call with this database.
     */
    @Override
    public PcdjbxxDao getPcdjbxxDao() {
        if (pcdjbxxDao != null) {
            return pcdjbxxDao;
        } else {
            synchronized(this) {
                // Built only if the field is still null once the lock is held; later callers take
                // the unlocked return above.
                if(pcdjbxxDao == null) {
                    pcdjbxxDao = new PcdjbxxDaoImpl(this);
                }
                return pcdjbxxDao;
            }
        }
    }

    /**
     * Same double-checked creation for KhjbxxDao; the lock is held only while the field is still
     * null.
     */
    @Override
    public KhjbxxDao getKhjbxxDao() {
        if (khjbxxDao != null) {
            return khjbxxDao;
        } else {
            synchronized(this) {
                // Inside the lock, the field decides whether this thread builds the KhjbxxDaoImpl
                // or reuses the one another thread made.
                if(khjbxxDao == null) {
                    khjbxxDao = new KhjbxxDaoImpl(this);
                }
                return khjbxxDao;
            }
        }
    }

    /**
     * Returns the cached PcdmxxxDao, creating a PcdmxxxDaoImpl around this database the first
     * time.
     */
    @Override
    public PcdmxxxDao getPcdmxxxDao() {
        if (pcdmxxxDao != null) {
            return pcdmxxxDao;
        } else {
            synchronized(this) {
                // Rechecked under the shared instance lock, so racing first calls produce one
                // PcdmxxxDaoImpl.
                if(pcdmxxxDao == null) {
                    pcdmxxxDao = new PcdmxxxDaoImpl(this);
                }
                return pcdmxxxDao;
            }
        }
    }

    /**
     * Lazily builds the SpxsdmxxxDao and keeps it for the life of this database object.
     */
    @Override
    public SpxsdmxxxDao getSpxsdmxxxDao() {
        if (spxsdmxxxDao != null) {
            return spxsdmxxxDao;
        } else {
            synchronized(this) {
                // The null check under the lock stops a second SpxsdmxxxDaoImpl from being built
                // by a thread that arrived during creation.
                if(spxsdmxxxDao == null) {
                    spxsdmxxxDao = new SpxsdmxxxDaoImpl(this);
                }
                return spxsdmxxxDao;
            }
        }
    }

    /**
     * Returns the single SpxsdjbxxDao for this database, built on first use.
     */
    @Override
    public SpxsdjbxxDao getSpxsdjbxxDao() {
        if (spxsdjbxxDao != null) {
            return spxsdjbxxDao;
        } else {
            synchronized(this) {
                // Only the first thread holding the lock with a null field constructs the
                // SpxsdjbxxDaoImpl.
                if(spxsdjbxxDao == null) {
                    spxsdjbxxDao = new SpxsdjbxxDaoImpl(this);
                }
                return spxsdjbxxDao;
            }
        }
    }

    /**
     * Lazily creates the PsdmxxxDao with this database and returns the cached one on every later
     * call.
     */
    @Override
    public PsdmxxxDao getPsdmxxxDao() {
        if (psdmxxxDao != null) {
            return psdmxxxDao;
        } else {
            synchronized(this) {
                // Rechecked inside the lock, like every other getter, so one PsdmxxxDaoImpl is
                // stored even under concurrent first calls.
                if(psdmxxxDao == null) {
                    psdmxxxDao = new PsdmxxxDaoImpl(this);
                }
                return psdmxxxDao;
            }
        }
    }

    /**
     * Returns the cached ShrkdmxxxDao, constructing a ShrkdmxxxDaoImpl with this database only
     * when the field is still null.
     */
    @Override
    public ShrkdmxxxDao getShrkdmxxxDao() {
        if (shrkdmxxxDao != null) {
            return shrkdmxxxDao;
        } else {
            synchronized(this) {
                // The final double check: a thread that waited on the instance lock reuses the
                // ShrkdmxxxDaoImpl that was stored while it waited.
                if(shrkdmxxxDao == null) {
                    shrkdmxxxDao = new ShrkdmxxxDaoImpl(this);
                }
                return shrkdmxxxDao;
            }
        }
    }
}
