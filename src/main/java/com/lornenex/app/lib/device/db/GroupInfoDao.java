/*
 * Maps GroupInfo objects to rows of GROUP_INFO and back for greenDAO. The table has no key column:
 * readKey, getKey and updateKeyAfterInsert all give null and hasKey is false, so rows are reached
 * only by queries on their columns. Booleans are stored as INTEGER 1 or 0 and read back by
 * comparing with zero. The bind indexes 1 to 7 and the cursor offsets 0 to 6 follow the Properties
 * ordinals.
 */
package com.lornenex.app.lib.device.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lornenex.app.lib.device.module.GroupInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "GROUP_INFO": the date groups of each folder's files.
 */
public class GroupInfoDao extends AbstractDao<GroupInfo, Void> {

    public static final String TABLENAME = "GROUP_INFO";

    public static class Properties {
        /**
         * No property is marked as primary key, which is why the DAO's key type is Void.
         */
        public final static Property timestampColumn = new Property(0, long.class, "timestamp", false, "TIMESTAMP");
        public final static Property groupNameColumn = new Property(1, String.class, "groupName", false, "GROUP_NAME");
        public final static Property enableSelectorColumn = new Property(2, boolean.class, "enableSelector", false, "ENABLE_SELECTOR");
        public final static Property isSelectColumn = new Property(3, boolean.class, "isSelect", false, "IS_SELECT");
        public final static Property parentFolderIdColumn = new Property(4, long.class, "parentFolderId", false, "PARENT_FOLDER_ID");
        public final static Property currentFolderIdColumn = new Property(5, long.class, "currentFolderId", false, "CURRENT_FOLDER_ID");
        public final static Property otherFolderTagColumn = new Property(6, boolean.class, "otherFolderTag", false, "OTHER_FOLDER_TAG");
    }

    public GroupInfoDao(DaoConfig config) {
        super(config);
    }

    public GroupInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // There is no PRIMARY KEY or UNIQUE clause, so SQLite keeps only its hidden rowid and the
        // same group inserted twice gives two rows.
        db.execSQL("CREATE TABLE " + constraint + "\"GROUP_INFO\" (" +
                "\"TIMESTAMP\" INTEGER NOT NULL," +
                "\"GROUP_NAME\" TEXT," +
                "\"ENABLE_SELECTOR\" INTEGER NOT NULL," +
                "\"IS_SELECT\" INTEGER NOT NULL," +
                "\"PARENT_FOLDER_ID\" INTEGER NOT NULL," +
                "\"CURRENT_FOLDER_ID\" INTEGER NOT NULL," +
                "\"OTHER_FOLDER_TAG\" INTEGER NOT NULL);");
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"GROUP_INFO\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, GroupInfo entity) {
        // Clearing first leaves GROUP_NAME NULL when groupName is null, rather than carrying the
        // previous entity's name.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getTimestamp());
        String groupName = entity.getGroupName();
        if (groupName != null) {
            stmt.bindString(2, groupName);
        }
        // Each boolean becomes 1 or 0, e.g. enableSelector true binds 1 and isSelect false binds
        // 0.
        stmt.bindLong(3, entity.getEnableSelector() ? 1L : 0L);
        stmt.bindLong(4, entity.getIsSelect() ? 1L : 0L);
        stmt.bindLong(5, entity.getParentFolderId());
        stmt.bindLong(6, entity.getCurrentFolderId());
        stmt.bindLong(7, entity.getOtherFolderTag() ? 1L : 0L);
    }

    /**
     * Mirrors the other overload for a raw Android statement; indexes 1 to 7 must match the
     * table's column order in both.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, GroupInfo entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getTimestamp());
        String groupName = entity.getGroupName();
        if (groupName != null) {
            stmt.bindString(2, groupName);
        }
        stmt.bindLong(3, entity.getEnableSelector() ? 1L : 0L);
        stmt.bindLong(4, entity.getIsSelect() ? 1L : 0L);
        stmt.bindLong(5, entity.getParentFolderId());
        stmt.bindLong(6, entity.getCurrentFolderId());
        stmt.bindLong(7, entity.getOtherFolderTag() ? 1L : 0L);
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }

    @Override
    public GroupInfo readEntity(Cursor cursor, int offset) {
        GroupInfo entity = new GroupInfo();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, GroupInfo entity, int offset) {
        entity.setTimestamp(cursor.getLong(offset + 0));
        entity.setGroupName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        // Any nonzero value reads as true, so a stored 1 and a stored 2 both give true, and only 0
        // gives false.
        entity.setEnableSelector(cursor.getShort(offset + 2) != 0);
        entity.setIsSelect(cursor.getShort(offset + 3) != 0);
        entity.setParentFolderId(cursor.getLong(offset + 4));
        entity.setCurrentFolderId(cursor.getLong(offset + 5));
        entity.setOtherFolderTag(cursor.getShort(offset + 6) != 0);
    }

    @Override
    protected final Void updateKeyAfterInsert(GroupInfo entity, long rowId) {
        return null;
    }

    @Override
    public Void getKey(GroupInfo entity) {
        return null;
    }

    @Override
    public boolean hasKey(GroupInfo entity) {
        // False for every entity, since getKey never yields a key to check.
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
