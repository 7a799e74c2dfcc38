/*
 * Maps DeviceMenuChildInfo objects to the DEVICE_MENU_CHILD_INFO table, keyed by the text Cmd
 * column, with Index and parentCmd as nullable text. bindValues writes the three fields as
 * parameters 1 to 3 and leaves nulls unbound. readKey and the readEntity methods read the same
 * columns back from a cursor at a given offset. The key comes from the entity, so an insert never
 * changes it.
 */
package com.lornenex.app.lib.device.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lornenex.app.lib.device.module.DeviceMenuChildInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "DEVICE_MENU_CHILD_INFO".
 */
public class DeviceMenuChildInfoDao extends AbstractDao<DeviceMenuChildInfo, String> {

    public static final String TABLENAME = "DEVICE_MENU_CHILD_INFO";

    /**
     * Properties of entity DeviceMenuChildInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 2 are the cursor offsets used in readEntity, and each plus one is the bind
         * index, so parentCmd is read at offset+2 and bound as parameter 3.
         */
        public final static Property cmd = new Property(0, String.class, "Cmd", true, "CMD");
        /**
         * Index is a string, so ordering by this column compares text: "10" sorts before "2".
         */
        public final static Property index = new Property(1, String.class, "Index", false, "INDEX");
        public final static Property parentCmd = new Property(2, String.class, "parentCmd", false, "PARENT_CMD");
    }


    public DeviceMenuChildInfoDao(DaoConfig config) {
        super(config);
    }

    public DeviceMenuChildInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // INDEX is an SQL keyword, so this column name works only because it is quoted, and any
        // hand-written query naming it must quote it too. PARENT_CMD has no foreign-key
        // constraint, so the database does not check it against any other table.
        db.execSQL("CREATE TABLE " + constraint + "\"DEVICE_MENU_CHILD_INFO\" (" +
                "\"CMD\" TEXT PRIMARY KEY NOT NULL ," + // 0: Cmd
                "\"INDEX\" TEXT," + // 1: Index
                "\"PARENT_CMD\" TEXT);"); // 2: parentCmd
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DEVICE_MENU_CHILD_INFO\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, DeviceMenuChildInfo entity) {
        // Clears earlier values so that a null Index or parentCmd, left unbound below, is written
        // as NULL instead of a previous entity's value. A null Cmd likewise becomes NULL and fails
        // the NOT NULL key.
        stmt.clearBindings();
 
        String cmd = entity.getCmd();
        if (cmd != null) {
            stmt.bindString(1, cmd);
        }
 
        String index = entity.getIndex();
        if (index != null) {
            stmt.bindString(2, index);
        }
 
        String parentCmd = entity.getParentCmd();
        if (parentCmd != null) {
            stmt.bindString(3, parentCmd);
        }
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, DeviceMenuChildInfo entity) {
        // Mirror of the SQLiteStatement overload for greenDAO's DatabaseStatement; the two must
        // bind the same indexes.
        stmt.clearBindings();
 
        String cmd = entity.getCmd();
        if (cmd != null) {
            stmt.bindString(1, cmd);
        }
 
        String index = entity.getIndex();
        if (index != null) {
            stmt.bindString(2, index);
        }
 
        String parentCmd = entity.getParentCmd();
        if (parentCmd != null) {
            stmt.bindString(3, parentCmd);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // Reads the Cmd key from the first of this entity's columns, which begins at offset in the
        // cursor.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public DeviceMenuChildInfo readEntity(Cursor cursor, int offset) {
        // With offset 0, Cmd, Index and parentCmd come from columns 0, 1 and 2; a NULL in any
        // column gives a null field.
        DeviceMenuChildInfo entity = new DeviceMenuChildInfo(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // Cmd
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // Index
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // parentCmd
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, DeviceMenuChildInfo entity, int offset) {
        // Refills an existing object from the same three columns instead of allocating a new one.
        entity.setCmd(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setIndex(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setParentCmd(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }
    
    @Override
    public final String updateKeyAfterInsert(DeviceMenuChildInfo entity, long rowId) {
        // Cmd is a text key, so the insert's rowId is ignored and the current Cmd is returned
        // unchanged.
        return entity.getCmd();
    }
    
    @Override
    public String getKey(DeviceMenuChildInfo entity) {
        if(entity != null) {
            return entity.getCmd();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(DeviceMenuChildInfo entity) {
        // Needs a non-null entity; it returns true once Cmd is set.
        return entity.getCmd() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
    
}
