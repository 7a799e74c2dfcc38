/*
 * Maps DashcamMenuOptionInfo objects to the four-column DASHCAM_MENU_OPTION_INFO table through
 * greenDAO's AbstractDao, keyed by the string column TAB_ID. createTable and dropTable manage the
 * schema. The bindValues overloads write tabId, parentCmd, index and id into statement parameters
 * 1 to 4, and readKey and the readEntity overloads read cursor columns offset + 0 to offset + 3
 * back. All of these rely on the same column order, so a change to one column must be made in
 * every method.
 */
package com.lornenex.app.lib.device.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

import com.lornenex.app.lib.device.module.DashcamMenuOptionInfo;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "DASHCAM_MENU_OPTION_INFO".
 */
public class DashcamMenuOptionInfoDao extends AbstractDao<DashcamMenuOptionInfo, String> {

    public static final String TABLENAME = "DASHCAM_MENU_OPTION_INFO";

    /**
     * Properties of entity DashcamMenuOptionInfo.
     */
    public static class Properties {
        /**
         * tabId is the primary key. The separate Id property at ordinal 3 is an ordinary nullable
         * column, not the key, and may repeat across rows.
         */
        public final static Property tabId = new Property(0, String.class, "tabId", true, "TAB_ID");
        public final static Property parentCmd = new Property(1, String.class, "parentCmd", false, "PARENT_CMD");
        public final static Property index = new Property(2, String.class, "Index", false, "INDEX");
        public final static Property id = new Property(3, String.class, "Id", false, "ID");
    }


    public DashcamMenuOptionInfoDao(DaoConfig config) {
        super(config);
    }

    public DashcamMenuOptionInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // INDEX and ID are double-quoted like every other name, which lets the keyword INDEX serve
        // as a column name. Only TAB_ID is NOT NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"DASHCAM_MENU_OPTION_INFO\" (" +
                "\"TAB_ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: tabId
                "\"PARENT_CMD\" TEXT," + // 1: parentCmd
                "\"INDEX\" TEXT," + // 2: index
                "\"ID\" TEXT);"); // 3: id
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // Removes the table and all its rows; ifExists true avoids an error when the table is
        // absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DASHCAM_MENU_OPTION_INFO\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, DashcamMenuOptionInfo entity) {
        // Bindings are cleared first because a reused statement keeps earlier values. Without
        // this, a null field would keep the previous entity's value instead of being stored as
        // NULL.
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

        // getId supplies the ID column at parameter 4, not the key; the key was bound from
        // getTabId at parameter 1.
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(4, id);
        }
    }

    /**
     * Must bind exactly as the DatabaseStatement overload does, against Android's SQLiteStatement
     * directly.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, DashcamMenuOptionInfo entity) {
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

    /**
     * The key is TAB_ID at offset + 0, not the ID column at offset + 3.
     */
    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public DashcamMenuOptionInfo readEntity(Cursor cursor, int offset) {
        DashcamMenuOptionInfo entity = new DashcamMenuOptionInfo(
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // tabId
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // parentCmd
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // index
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // id
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, DashcamMenuOptionInfo entity, int offset) {
        // Overwrites every field of an existing instance, nulls included, so the entity fully
        // reflects the row.
        entity.setTabId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setParentCmd(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setIndex(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
    }

    /**
     * The key is the entity's tabId, not the rowid, so rowId is ignored.
     */
    @Override
    public final String updateKeyAfterInsert(DashcamMenuOptionInfo entity, long rowId) {
        return entity.getTabId();
    }

    @Override
    public String getKey(DashcamMenuOptionInfo entity) {
        if (entity != null) {
            return entity.getTabId();
        } else {
            return null;
        }
    }

    /**
     * The entity must be non-null here. This checks tabId, not id, so an entity with an id but no
     * tabId still has no key and fails the NOT NULL primary key on insert.
     */
    @Override
    public boolean hasKey(DashcamMenuOptionInfo entity) {
        return entity.getTabId() != null;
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
