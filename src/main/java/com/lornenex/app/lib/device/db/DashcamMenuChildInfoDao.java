/*
 * Maps DashcamMenuChildInfo objects to the three-column DASHCAM_MENU_CHILD_INFO table through
 * greenDAO's AbstractDao, keyed by the string column CMD. createTable and dropTable manage the
 * schema. The bindValues overloads write cmd, index and parentCmd into statement parameters 1 to
 * 3, and readKey and the readEntity overloads read cursor columns offset + 0 to offset + 2 back.
 * The Property ordinals, the column order, the parameter numbers and the cursor offsets must stay
 * in step whenever a column changes.
 */
package com.lornenex.app.lib.device.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

import com.lornenex.app.lib.device.module.DashcamMenuChildInfo;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "DASHCAM_MENU_CHILD_INFO".
 */
public class DashcamMenuChildInfoDao extends AbstractDao<DashcamMenuChildInfo, String> {

    public static final String TABLENAME = "DASHCAM_MENU_CHILD_INFO";

    /**
     * Properties of entity DashcamMenuChildInfo.
     */
    public static class Properties {
        /**
         * cmd is the primary key, so a given cmd value can occupy only one row, and a second
         * insert with the same cmd conflicts with the first.
         */
        public final static Property cmd = new Property(0, String.class, "Cmd", true, "CMD");
        public final static Property index = new Property(1, String.class, "Index", false, "INDEX");
        public final static Property parentCmd = new Property(2, String.class, "parentCmd", false, "PARENT_CMD");
    }


    public DashcamMenuChildInfoDao(DaoConfig config) {
        super(config);
    }

    public DashcamMenuChildInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // INDEX is an SQL keyword and works as a column name only because the names are
        // double-quoted. All three columns are TEXT, and only CMD is NOT NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"DASHCAM_MENU_CHILD_INFO\" (" +
                "\"CMD\" TEXT PRIMARY KEY NOT NULL ," + // 0: cmd
                "\"INDEX\" TEXT," + // 1: index
                "\"PARENT_CMD\" TEXT);"); // 2: parentCmd
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DASHCAM_MENU_CHILD_INFO\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, DashcamMenuChildInfo entity) {
        // Bindings are cleared first because a reused statement keeps earlier values; a null field
        // then stays unbound and is stored as NULL.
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

    /**
     * Must match the DatabaseStatement overload parameter for parameter: cmd in 1, index in 2,
     * parentCmd in 3.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, DashcamMenuChildInfo entity) {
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

    /**
     * The key is the column at offset + 0; SQL NULL yields null.
     */
    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public DashcamMenuChildInfo readEntity(Cursor cursor, int offset) {
        DashcamMenuChildInfo entity = new DashcamMenuChildInfo(
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // cmd
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // index
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // parentCmd
        );
        return entity;
    }

    /**
     * Overwrites all three fields of an existing instance, nulls included, so no earlier value
     * remains.
     */
    @Override
    public void readEntity(Cursor cursor, DashcamMenuChildInfo entity, int offset) {
        entity.setCmd(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setIndex(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setParentCmd(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
    }

    /**
     * The key is the entity's cmd, not the rowid, so rowId is ignored.
     */
    @Override
    public final String updateKeyAfterInsert(DashcamMenuChildInfo entity, long rowId) {
        return entity.getCmd();
    }

    @Override
    public String getKey(DashcamMenuChildInfo entity) {
        if (entity != null) {
            return entity.getCmd();
        } else {
            return null;
        }
    }

    /**
     * The entity must be non-null here. This returns false until cmd is set, and a row inserted
     * without cmd fails the NOT NULL primary key.
     */
    @Override
    public boolean hasKey(DashcamMenuChildInfo entity) {
        return entity.getCmd() != null;
    }

    /**
     * Declares that instances may be modified, so the base DAO can write back into them after an
     * insert.
     */
    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

}
