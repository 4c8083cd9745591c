/*
 * Room database that exposes one DAO getter per table and a lazily built shared instance.
 * getDatabase builds data.db from App.getAppContext() on its first call, keeps it in the static
 * instance, and returns that same object afterwards.
 */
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

public abstract class AppDatabase extends RoomDatabase {
    /**
     * Room generates the bodies of these abstract getters, so they are called on the instance
     * returned by getDatabase.
     */
    public abstract CzryjbqkDao getCzryjbqkDao();
    public abstract GysjbxxDao getGysjbxxDao();
    public abstract JgszDao getJgszDao();
    public abstract KhjbxxDao getKhjbxxDao();
    public abstract PcdjbxxDao getPcdjbxxDao();
    public abstract PcdmxxxDao getPcdmxxxDao();
    public abstract PsdjbxxDao getPsdjbxxDao();
    public abstract PsdmxxxDao getPsdmxxxDao();
    public abstract ShrkdjbxxDao getShrkdjbxxDao();
    public abstract ShrkdmxxxDao getShrkdmxxxDao();
    public abstract SpxsdjbxxDao getSpxsdjbxxDao();
    public abstract SpxsdmxxxDao getSpxsdmxxxDao();
    public abstract YcljbxxDao getYcljbxxDao();
    public abstract YhbmqxszDao getYhbmqxszDao();

    /**
     * Null until the first getDatabase call; because it is public, other code can read or replace
     * it.
     */
    public static AppDatabase instance;

    public static AppDatabase getDatabase() {

        if (instance == null) {
            RoomDatabase.Builder builder = Room.databaseBuilder(App.getAppContext(), AppDatabase.class, "data.db");
            // When the stored schema version changes and no migration is supplied, Room drops and
            // recreates the tables, so local data is lost rather than the open failing.
            builder.fallbackToDestructiveMigration();
            // With the raw Builder type, build() returns RoomDatabase, so the cast is needed.
            instance = (AppDatabase) builder.build();
        }

        return instance;
    }

}
