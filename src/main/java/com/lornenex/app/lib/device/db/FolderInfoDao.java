/*
 * Maps FolderInfo objects to rows of FOLDER_INFO and back for greenDAO. The Properties ordinals,
 * the CREATE TABLE column order, the bind indexes in both bindValues and the cursor offsets in
 * readEntity all follow one sequence (id, parent id, serial number, name, media type, text res). A
 * column added or moved must therefore change all four together. The key is the primitive id,
 * stored in _id.
 */
package com.lornenex.app.lib.device.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lornenex.app.lib.device.module.FolderInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "FOLDER_INFO": the album folders, each under its parent folder.
 */
public class FolderInfoDao extends AbstractDao<FolderInfo, Long> {

    public static final String TABLENAME = "FOLDER_INFO";

    public static class Properties {
        /**
         * Ordinal 0 is the primary key, named _id; each ordinal plus one is the column's bind
         * index, and the ordinal is its offset from the cursor start.
         */
        public final static Property IdColumn = new Property(0, long.class, "id", true, "_id");
        public final static Property ParentIdColumn = new Property(1, long.class, "parentId", false, "PARENT_ID");
        public final static Property SerialNumberColumn = new Property(2, int.class, "serialNumber", false, "SERIAL_NUMBER");
        public final static Property FolderNameColumn = new Property(3, String.class, "folderName", false, "FOLDER_NAME");
        public final static Property MediaTypeColumn = new Property(4, int.class, "mediaType", false, "MEDIA_TYPE");
        public final static Property TextResColumn = new Property(5, int.class, "textRes", false, "TEXT_RES");
    }

    public FolderInfoDao(DaoConfig config) {
        super(config);
    }

    public FolderInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // FOLDER_NAME alone may be NULL; the other columns are NOT NULL, which fits their
        // primitive types.
        db.execSQL("CREATE TABLE " + constraint + "\"FOLDER_INFO\" (" +
                "\"_id\" INTEGER PRIMARY KEY NOT NULL," +
                "\"PARENT_ID\" INTEGER NOT NULL," +
                "\"SERIAL_NUMBER\" INTEGER NOT NULL," +
                "\"FOLDER_NAME\" TEXT," +
                "\"MEDIA_TYPE\" INTEGER NOT NULL," +
                "\"TEXT_RES\" INTEGER NOT NULL);");
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FOLDER_INFO\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, FolderInfo entity) {
        // Clearing first leaves any unbound parameter NULL, so a null folderName stored after a
        // named one does not keep the old value on the reused statement.
        stmt.clearBindings();
        // The id is always bound, so the row's _id is whatever the entity holds: an id of 0 goes
        // in as _id 0 instead of SQLite picking one.
        stmt.bindLong(1, entity.getId());
        stmt.bindLong(2, entity.getParentId());
        stmt.bindLong(3, entity.getSerialNumber());
        String folderName = entity.getFolderName();
        if (folderName != null) {
            stmt.bindString(4, folderName);
        }
        stmt.bindLong(5, entity.getMediaType());
        stmt.bindLong(6, entity.getTextRes());
    }

    /**
     * Same bindings as the other overload, for a raw Android statement; both must change in step.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, FolderInfo entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getId());
        stmt.bindLong(2, entity.getParentId());
        stmt.bindLong(3, entity.getSerialNumber());
        String folderName = entity.getFolderName();
        if (folderName != null) {
            stmt.bindString(4, folderName);
        }
        stmt.bindLong(5, entity.getMediaType());
        stmt.bindLong(6, entity.getTextRes());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.getLong(offset + 0);
    }

    @Override
    public FolderInfo readEntity(Cursor cursor, int offset) {
        FolderInfo entity = new FolderInfo();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, FolderInfo entity, int offset) {
        entity.setId(cursor.getLong(offset + 0));
        entity.setParentId(cursor.getLong(offset + 1));
        entity.setSerialNumber(cursor.getInt(offset + 2));
        entity.setFolderName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setMediaType(cursor.getInt(offset + 4));
        entity.setTextRes(cursor.getInt(offset + 5));
    }

    @Override
    protected final Long updateKeyAfterInsert(FolderInfo entity, long rowId) {
        // rowId equals the bound id for an INTEGER PRIMARY KEY table, so this keeps the entity in
        // step with its row, e.g. id 7 stays 7.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(FolderInfo entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(FolderInfo entity) {
        // Always true because the primitive id is always present, so greenDAO's save takes the
        // update path for every FolderInfo.
        return true;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
