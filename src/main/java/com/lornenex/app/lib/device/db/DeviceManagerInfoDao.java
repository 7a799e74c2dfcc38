/*
 * Maps DeviceManagerInfo objects to the DEVICE_MANAGER_INFO table, whose three columns are NOT
 * NULL integers keyed by a long _id. bindValues writes id, manager and useNet as parameters 1 to
 * 3, and readEntity reads them back from consecutive cursor columns starting at an offset.
 * updateKeyAfterInsert copies the insert's rowId into the entity.
 */
package com.lornenex.app.lib.device.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lornenex.app.lib.device.module.DeviceManagerInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "DEVICE_MANAGER_INFO".
 */
public class DeviceManagerInfoDao extends AbstractDao<DeviceManagerInfo, Long> {

    public static final String TABLENAME = "DEVICE_MANAGER_INFO";

    /**
     * Properties of entity DeviceManagerInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The _id column declared INTEGER PRIMARY KEY is an alias of SQLite's rowid, which is why
         * updateKeyAfterInsert can take the returned rowId as the id.
         */
        public final static Property id = new Property(0, long.class, "id", true, "_id");
        public final static Property manager = new Property(1, int.class, "manager", false, "MANAGER");
        public final static Property useNet = new Property(2, int.class, "useNet", false, "USE_NET");
    }


    public DeviceManagerInfoDao(DaoConfig config) {
        super(config);
    }

    public DeviceManagerInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"DEVICE_MANAGER_INFO\" (" +
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: id
                "\"MANAGER\" INTEGER NOT NULL ," + // 1: manager
                "\"USE_NET\" INTEGER NOT NULL );"); // 2: useNet
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DEVICE_MANAGER_INFO\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, DeviceManagerInfo entity) {
        stmt.clearBindings();
        // The id is a primitive and is bound on every write, so SQLite does not assign one itself.
        // Whatever value the entity holds, including an unset default, becomes the key.
        stmt.bindLong(1, entity.getId());
        stmt.bindLong(2, entity.getManager());
        stmt.bindLong(3, entity.getUseNet());
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, DeviceManagerInfo entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getId());
        stmt.bindLong(2, entity.getManager());
        stmt.bindLong(3, entity.getUseNet());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key column is NOT NULL, so no null check is made; the long is boxed into the Long
        // key type.
        return cursor.getLong(offset + 0);
    }    

    @Override
    public DeviceManagerInfo readEntity(Cursor cursor, int offset) {
        DeviceManagerInfo entity = new DeviceManagerInfo(
                cursor.getLong(offset + 0), // id
                cursor.getInt(offset + 1), // manager
                cursor.getInt(offset + 2) // useNet
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, DeviceManagerInfo entity, int offset) {
        entity.setId(cursor.getLong(offset + 0));
        entity.setManager(cursor.getInt(offset + 1));
        entity.setUseNet(cursor.getInt(offset + 2));
     }
    
    @Override
    public final Long updateKeyAfterInsert(DeviceManagerInfo entity, long rowId) {
        // Because _id aliases the rowid, the new row's rowId equals its key. Setting it keeps the
        // object in step with the stored row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(DeviceManagerInfo entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(DeviceManagerInfo entity) {
        // The key is long, so it can really be any long value.
        // Currently, there is no sane way to determine if this entity is transient or not.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
    
}
