/*
 * Registers the schema's two DAOs, creates or drops their tables together and hands out sessions
 * over one database. OpenHelper builds both tables when a new database file is created.
 * DevOpenHelper, when the stored version differs, drops both tables and creates them again empty,
 * so stored rows are lost. newDevSession chains the helper, the master and a session in one call.
 */
package com.lornenex.pro.dvr.vantrue.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of the app's own schema (OTA messages, device support info), in greenDAO's generated form.
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Passed to both the open helper and the base class; raising it makes onUpgrade run on
     * databases made with the older number.
     */
    public static final int SCHEMA_VERSION = 1;

    public static void createAllTables(Database db, boolean ifNotExists) {
        DeviceSupportInfoDao.createTable(db, ifNotExists);
        OTAMessageBeanDao.createTable(db, ifNotExists);
    }

    public static void dropAllTables(Database db, boolean ifExists) {
        DeviceSupportInfoDao.dropTable(db, ifExists);
        OTAMessageBeanDao.dropTable(db, ifExists);
    }

    public abstract static class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // false because a freshly created file has no tables yet, so the plain CREATE TABLE
            // form is used.
            createAllTables(db, false);
        }
    }

    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            // true so a table already missing does not make the drop fail; onCreate then builds
            // both tables again.
            dropAllTables(db, true);
            onCreate(db);
        }
    }

    public static DaoSession newDevSession(Context context, String name) {
        Database db = new DevOpenHelper(context, name).getWritableDb();
        return new DaoMaster(db).newSession();
    }

    /**
     * Wraps the platform SQLiteDatabase in greenDAO's Database so both constructors share one
     * path.
     */
    public DaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        // Sessions are built from daoConfigMap, which these registrations fill; a DAO left out
        // here gets no config in any session.
        registerDaoClass(DeviceSupportInfoDao.class);
        registerDaoClass(OTAMessageBeanDao.class);
    }

    @Override
    public DaoSession newSession() {
        // With the Session identity scope, a row loaded twice through one session comes back as
        // the same cached object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    @Override
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }
}
