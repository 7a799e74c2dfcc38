/*
 * Creates, drops and registers the six tables of the dashcam database, and opens sessions on it.
 * The static createAllTables and dropAllTables walk the same six DAOs. OpenHelper creates the
 * tables on a new database, and DevOpenHelper drops and recreates them when the version changes.
 * The constructor registers each DAO class so that newSession can hand their configs to a
 * DaoSession, so a DaoMaster must be built on an open database before any session is made.
 */
package com.lornenex.app.lib.device.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of the device library's schema (album files, folders, groups, thumbnails, user actions,
 * dashcam info), in greenDAO's generated form.
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * SQLite stores this as the database version; raising it makes DevOpenHelper.onUpgrade run on
     * an existing file, e.g. going from 1 to 2 drops every table.
     */
    public static final int SCHEMA_VERSION = 1;

    public static void createAllTables(Database db, boolean ifNotExists) {
        DeviceFileInfoDao.createTable(db, ifNotExists);
        FolderInfoDao.createTable(db, ifNotExists);
        GroupInfoDao.createTable(db, ifNotExists);
        ThumbnailInfoDao.createTable(db, ifNotExists);
        UserActionInfoDao.createTable(db, ifNotExists);
        DashcamInfoDao.createTable(db, ifNotExists);
    }

    public static void dropAllTables(Database db, boolean ifExists) {
        DeviceFileInfoDao.dropTable(db, ifExists);
        FolderInfoDao.dropTable(db, ifExists);
        GroupInfoDao.dropTable(db, ifExists);
        ThumbnailInfoDao.dropTable(db, ifExists);
        UserActionInfoDao.dropTable(db, ifExists);
        DashcamInfoDao.dropTable(db, ifExists);
    }

    public abstract static class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // ifNotExists is false because onCreate only runs on a file with no schema yet; a
            // table already there would make the CREATE fail.
            createAllTables(db, false);
        }
    }

    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            // Drops all six tables whatever oldVersion and newVersion are, so every stored row is
            // lost before onCreate builds empty tables.
            dropAllTables(db, true);
            onCreate(db);
        }
    }

    public DaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        // Each registered class gets its DaoConfig in daoConfigMap; DaoSession looks up all six,
        // so a DAO left out here makes the DaoSession constructor fail on a null config.
        super(db, SCHEMA_VERSION);
        registerDaoClass(DeviceFileInfoDao.class);
        registerDaoClass(FolderInfoDao.class);
        registerDaoClass(GroupInfoDao.class);
        registerDaoClass(ThumbnailInfoDao.class);
        registerDaoClass(UserActionInfoDao.class);
        registerDaoClass(DashcamInfoDao.class);
    }

    @Override
    public DaoSession newSession() {
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    @Override
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }
}
