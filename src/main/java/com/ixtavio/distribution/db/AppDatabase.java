package com.ixtavio.distribution.db;

import android.arch.persistence.room.Room;
import android.arch.persistence.room.RoomDatabase;

import com.ixtavio.distribution.app.App;

import app.db.dao.CzryjbqkDao;
import app.db.dao.GysjbxxDao;
import app.db.dao.JgszDao;
import app.db.dao.KhjbxxDao;
import app.db.dao.PcdjbxxDao;
import app.db.dao.PcdmxxxDao;
import app.db.dao.PsdjbxxDao;
import app.db.dao.PsdmxxxDao;
import app.db.dao.ShrkdjbxxDao;
import app.db.dao.ShrkdmxxxDao;
import app.db.dao.SpxsdjbxxDao;
import app.db.dao.SpxsdmxxxDao;
import app.db.dao.YcljbxxDao;
import app.db.dao.YhbmqxszDao;

/**
 * Each getDaoN returns one fixed DAO type, and callers pick a table by number, so renaming or
 * renumbering these methods breaks them.
 */
public abstract class AppDatabase extends RoomDatabase {
    public abstract CzryjbqkDao getDao1();
    public abstract GysjbxxDao getDao2();
    public abstract JgszDao getDao3();
    public abstract KhjbxxDao getDao4();
    public abstract PcdjbxxDao getDao5();
    public abstract PcdmxxxDao getDao6();
    public abstract PsdjbxxDao getDao7();
    public abstract PsdmxxxDao getDao8();
    public abstract ShrkdjbxxDao getDao9();
    public abstract ShrkdmxxxDao getDao10();
    public abstract SpxsdjbxxDao getDao11();
    public abstract SpxsdmxxxDao getDao12();
    public abstract YcljbxxDao getDao13();
    public abstract YhbmqxszDao getDao14();

    public static AppDatabase instance;

    /**
     * Builds "data.db" on the first call and returns that same instance afterwards.
     * App.getAppContext() must already return a context by then.
     */
    public static AppDatabase getDatabase() {

        if (instance == null) {
            RoomDatabase.Builder builder = Room.databaseBuilder(App.getAppContext(), AppDatabase.class, "data.db");
            builder.b();
            // build() on the raw Builder returns a RoomDatabase, hence the cast.
            instance = (AppDatabase) builder.build();
        }

        return instance;
    }

}
