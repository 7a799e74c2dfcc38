/*
 * Maps DeviceMenuOptionInfo objects to the DEVICE_MENU_OPTION_INFO table, whose text key is tabId,
 * with parentCmd, Index and Id as nullable text columns. bindValues writes the four fields as
 * parameters 1 to 4 and skips nulls. readEntity fills objects from four consecutive cursor columns
 * starting at an offset. Inserting never changes the key, because it comes from tabId. Property
 * ordinals, schema column order, bind indexes and cursor offsets must all agree.
 */
package com.lornenex.app.lib.device.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lornenex.app.lib.device.module.DeviceMenuOptionInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "DEVICE_MENU_OPTION_INFO".
 */
public class DeviceMenuOptionInfoDao extends AbstractDao<DeviceMenuOptionInfo, String> {

    public static final String TABLENAME = "DEVICE_MENU_OPTION_INFO";

    /**
     * Properties of entity DeviceMenuOptionInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The key is tabId, not the Id property at ordinal 3, which is an ordinary text column
         * named ID; getKey, hasKey and updateKeyAfterInsert all use tabId.
         */
        public final static Property tabId = new Property(0, String.class, "tabId", true, "TAB_ID");
        public final static Property parentCmd = new Property(1, String.class, "parentCmd", false, "PARENT_CMD");
        /**
         * Kept as text, so sorting by INDEX is lexical and "10" comes before "2".
         */
        public final static Property index = new Property(2, String.class, "Index", false, "INDEX");
        public final static Property id = new Property(3, String.class, "Id", false, "ID");
    }


    public DeviceMenuOptionInfoDao(DaoConfig config) {
        super(config);
    }

    public DeviceMenuOptionInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // The quotes around INDEX are required because it is an SQL keyword, and hand-written
        // queries must quote it as well. No foreign key ties PARENT_CMD to any other table.
        db.execSQL("CREATE TABLE " + constraint + "\"DEVICE_MENU_OPTION_INFO\" (" +
                "\"TAB_ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: tabId
                "\"PARENT_CMD\" TEXT," + // 1: parentCmd
                "\"INDEX\" TEXT," + // 2: Index
                "\"ID\" TEXT);"); // 3: Id
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DEVICE_MENU_OPTION_INFO\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, DeviceMenuOptionInfo entity) {
        // Clearing first makes each null field skipped below bind as NULL instead of keeping a
        // previous entity's value. A null tabId then fails the NOT NULL key.
        stmt.clearBindings();
 
        String tabId = entity.getTabId();
        if (tabId != null) {
            stmt.bindString(1, tabId);
        }
 
        String parentCmd = entity.getParentCmd();
        if (parentCmd != null) {
            stmt.bindString(2, parentCmd);
        }
 
        String index = entity.getIndex();
        if (index != null) {
            stmt.bindString(3, index);
        }
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(4, id);
        }
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, DeviceMenuOptionInfo entity) {
        // Same four bindings through greenDAO's DatabaseStatement; keep the indexes in step with
        // the SQLiteStatement overload.
        stmt.clearBindings();
 
        String tabId = entity.getTabId();
        if (tabId != null) {
            stmt.bindString(1, tabId);
        }
 
        String parentCmd = entity.getParentCmd();
        if (parentCmd != null) {
            stmt.bindString(2, parentCmd);
        }
 
        String index = entity.getIndex();
        if (index != null) {
            stmt.bindString(3, index);
        }
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(4, id);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // Reads tabId from the column at offset, returning null only when that column is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public DeviceMenuOptionInfo readEntity(Cursor cursor, int offset) {
        // With offset 2, tabId comes from column 2 and Id from column 5.
        DeviceMenuOptionInfo entity = new DeviceMenuOptionInfo(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // tabId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // parentCmd
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // Index
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // Id
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, DeviceMenuOptionInfo entity, int offset) {
        // Overwrites all four fields of an existing object from the same columns, so it can be
        // refreshed without allocating a new one.
        entity.setTabId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setParentCmd(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setIndex(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
     }
    
    @Override
    public final String updateKeyAfterInsert(DeviceMenuOptionInfo entity, long rowId) {
        // The key is the text tabId, so the rowId from the insert plays no part.
        return entity.getTabId();
    }
    
    @Override
    public String getKey(DeviceMenuOptionInfo entity) {
        // A null entity yields a null key rather than an exception.
        if(entity != null) {
            return entity.getTabId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(DeviceMenuOptionInfo entity) {
        // Dereferences entity, so callers must pass a non-null one; it returns true once tabId is
        // set.
        return entity.getTabId() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
    
}
