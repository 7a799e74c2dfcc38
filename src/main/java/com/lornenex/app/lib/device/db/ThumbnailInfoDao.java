/*
 * Maps ThumbnailInfo objects to rows of THUMBNAIL_INFO and back, keyed by a string id the caller
 * sets rather than a number SQLite assigns. The Properties ordinals, the CREATE TABLE columns, the
 * bind indexes and the cursor offsets follow one order (id, file name, path, data source, media
 * type), so a change to one must be made in all. Every text column may be NULL; only MEDIA_TYPE is
 * required.
 */
package com.lornenex.app.lib.device.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lornenex.app.lib.device.module.ThumbnailInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "THUMBNAIL_INFO": the thumbnail file kept for each media file.
 */
public class ThumbnailInfoDao extends AbstractDao<ThumbnailInfo, String> {

    public static final String TABLENAME = "THUMBNAIL_INFO";

    public static class Properties {
        /**
         * The key is a String column named ID, not _id, so SQLite's rowid is not the entity's key.
         */
        public final static Property id = new Property(0, String.class, "id", true, "ID");
        public final static Property fileName = new Property(1, String.class, "fileName", false, "FILE_NAME");
        public final static Property path = new Property(2, String.class, "path", false, "PATH");
        public final static Property dataSource = new Property(3, String.class, "dataSource", false, "DATA_SOURCE");
        public final static Property mediaType = new Property(4, int.class, "mediaType", false, "MEDIA_TYPE");
    }

    public ThumbnailInfoDao(DaoConfig config) {
        super(config);
    }

    public ThumbnailInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // ID is the primary key, so a plain insert with an ID already stored fails the constraint.
        db.execSQL("CREATE TABLE " + constraint + "\"THUMBNAIL_INFO\" (" +
                "\"ID\" TEXT PRIMARY KEY," +
                "\"FILE_NAME\" TEXT," +
                "\"PATH\" TEXT," +
                "\"DATA_SOURCE\" TEXT," +
                "\"MEDIA_TYPE\" INTEGER NOT NULL);");
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"THUMBNAIL_INFO\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ThumbnailInfo entity) {
        // Clearing first leaves every null string unbound and so NULL, e.g. a null path stores
        // NULL in PATH.
        stmt.clearBindings();
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
        String fileName = entity.getFileName();
        if (fileName != null) {
            stmt.bindString(2, fileName);
        }
        String path = entity.getPath();
        if (path != null) {
            stmt.bindString(3, path);
        }
        String dataSource = entity.getDataSource();
        if (dataSource != null) {
            stmt.bindString(4, dataSource);
        }
        stmt.bindLong(5, entity.getMediaType());
    }

    /**
     * Same bindings as the overload above, for a raw Android statement; the two must keep the same
     * indexes.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ThumbnailInfo entity) {
        stmt.clearBindings();
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
        String fileName = entity.getFileName();
        if (fileName != null) {
            stmt.bindString(2, fileName);
        }
        String path = entity.getPath();
        if (path != null) {
            stmt.bindString(3, path);
        }
        String dataSource = entity.getDataSource();
        if (dataSource != null) {
            stmt.bindString(4, dataSource);
        }
        stmt.bindLong(5, entity.getMediaType());
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // A NULL ID comes back as a null key instead of a string.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public ThumbnailInfo readEntity(Cursor cursor, int offset) {
        ThumbnailInfo entity = new ThumbnailInfo();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, ThumbnailInfo entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setFileName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPath(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setDataSource(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setMediaType(cursor.getInt(offset + 4));
    }

    @Override
    protected final String updateKeyAfterInsert(ThumbnailInfo entity, long rowId) {
        // rowId is ignored because the key is the string the entity already holds, and the entity
        // is not changed.
        return entity.getId();
    }

    @Override
    public String getKey(ThumbnailInfo entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(ThumbnailInfo entity) {
        // An entity with a null id counts as unkeyed, so greenDAO's save inserts it rather than
        // updating.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
