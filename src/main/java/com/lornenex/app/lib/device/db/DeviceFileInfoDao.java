/*
 * Persists DeviceFileInfo objects in the DEVICE_FILE_INFO SQLite table through greenDAO's
 * AbstractDao, with the text id as primary key. createTable and dropTable manage the 25-column
 * schema. The two bindValues methods write an entity into a prepared statement, and readKey and
 * the two readEntity methods turn a cursor row back into an entity. The CREATE statement, the
 * Properties ordinals, the bind indices (ordinal plus one) and the cursor offsets all share one
 * column order, so a change to one must be repeated in all of them. Nullable String fields become
 * TEXT columns, while int, long and boolean fields become NOT NULL INTEGER columns.
 */
package com.lornenex.app.lib.device.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import com.lornenex.app.lib.device.module.DeviceFileInfo;

public class DeviceFileInfoDao extends AbstractDao<DeviceFileInfo, String> {

    /**
     * The SQL in createTable and dropTable repeats this name as a literal, so a rename has to
     * change all three places.
     */
    public static final String TABLENAME = "DEVICE_FILE_INFO";

    /**
     * Properties of entity DeviceFileInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 24 match the column positions in createTable and the cursor offsets in
         * readEntity; only id is marked as primary key.
         */
        public final static Property id = new Property(0, String.class, "id", true, "ID");
        public final static Property name = new Property(1, String.class, "name", false, "NAME");
        /**
         * Primitive types here (long, int, boolean) map to NOT NULL INTEGER columns, whereas
         * String.class properties map to nullable TEXT.
         */
        public final static Property length = new Property(2, long.class, "length", false, "LENGTH");
        public final static Property dataSource = new Property(3, String.class, "dataSource", false, "DATA_SOURCE");
        public final static Property absolutePath = new Property(4, String.class, "absolutePath", false, "ABSOLUTE_PATH");
        public final static Property time = new Property(5, long.class, "time", false, "TIME");
        public final static Property createTime = new Property(6, String.class, "createTime", false, "CREATE_TIME");
        public final static Property strLength = new Property(7, String.class, "strLength", false, "STR_LENGTH");
        public final static Property localPath = new Property(8, String.class, "localPath", false, "LOCAL_PATH");
        public final static Property thumbnailPath = new Property(9, String.class, "thumbnailPath", false, "THUMBNAIL_PATH");
        public final static Property downloadState = new Property(10, int.class, "downloadState", false, "DOWNLOAD_STATE");
        public final static Property isLocked = new Property(11, int.class, "isLocked", false, "IS_LOCKED");
        public final static Property mediaType = new Property(12, int.class, "mediaType", false, "MEDIA_TYPE");
        public final static Property downloadedProgress = new Property(13, long.class, "downloadedProgress", false, "DOWNLOADED_PROGRESS");
        public final static Property strDownloadedProgress = new Property(14, String.class, "strDownloadedProgress", false, "STR_DOWNLOADED_PROGRESS");
        /**
         * The three boolean properties, isInternal, enableSelector and isSelected, are stored as
         * INTEGER values 0 or 1.
         */
        public final static Property isInternal = new Property(15, boolean.class, "isInternal", false, "IS_INTERNAL");
        public final static Property enableSelector = new Property(16, boolean.class, "enableSelector", false, "ENABLE_SELECTOR");
        public final static Property isSelected = new Property(17, boolean.class, "isSelected", false, "IS_SELECTED");
        public final static Property groupName = new Property(18, String.class, "groupName", false, "GROUP_NAME");
        public final static Property viewType = new Property(19, int.class, "viewType", false, "VIEW_TYPE");
        public final static Property use = new Property(20, int.class, "use", false, "USE");
        public final static Property syncState = new Property(21, int.class, "syncState", false, "SYNC_STATE");
        public final static Property parentFolderId = new Property(22, long.class, "parentFolderId", false, "PARENT_FOLDER_ID");
        public final static Property currentFolderId = new Property(23, long.class, "currentFolderId", false, "CURRENT_FOLDER_ID");
        public final static Property fileType = new Property(24, int.class, "fileType", false, "FILE_TYPE");
    }

    public DeviceFileInfoDao(DaoConfig config) {
        super(config);
    }

    /**
     * Both constructors only pass their arguments on to AbstractDao; this one also hands it the
     * DaoSession.
     */
    public DeviceFileInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // IF NOT EXISTS is added only when ifNotExists is true; otherwise creating over an
        // existing table makes execSQL fail.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Each column name is double-quoted so SQLite reads it as an identifier. ID is the only
        // TEXT column that is NOT NULL, and every INTEGER column is NOT NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"DEVICE_FILE_INFO\" (" +
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"NAME\" TEXT," + // 1: name
                "\"LENGTH\" INTEGER NOT NULL ," + // 2: length
                "\"DATA_SOURCE\" TEXT," + // 3: dataSource
                "\"ABSOLUTE_PATH\" TEXT," + // 4: absolutePath
                "\"TIME\" INTEGER NOT NULL ," + // 5: time
                "\"CREATE_TIME\" TEXT," + // 6: createTime
                "\"STR_LENGTH\" TEXT," + // 7: strLength
                "\"LOCAL_PATH\" TEXT," + // 8: localPath
                "\"THUMBNAIL_PATH\" TEXT," + // 9: thumbnailPath
                "\"DOWNLOAD_STATE\" INTEGER NOT NULL ," + // 10: downloadState
                "\"IS_LOCKED\" INTEGER NOT NULL ," + // 11: isLocked
                "\"MEDIA_TYPE\" INTEGER NOT NULL ," + // 12: mediaType
                "\"DOWNLOADED_PROGRESS\" INTEGER NOT NULL ," + // 13: downloadedProgress
                "\"STR_DOWNLOADED_PROGRESS\" TEXT," + // 14: strDownloadedProgress
                "\"IS_INTERNAL\" INTEGER NOT NULL ," + // 15: isInternal
                "\"ENABLE_SELECTOR\" INTEGER NOT NULL ," + // 16: enableSelector
                "\"IS_SELECTED\" INTEGER NOT NULL ," + // 17: isSelected
                "\"GROUP_NAME\" TEXT," + // 18: groupName
                "\"VIEW_TYPE\" INTEGER NOT NULL ," + // 19: viewType
                "\"USE\" INTEGER NOT NULL ," + // 20: use
                "\"SYNC_STATE\" INTEGER NOT NULL ," + // 21: syncState
                "\"PARENT_FOLDER_ID\" INTEGER NOT NULL ," + // 22: parentFolderId
                "\"CURRENT_FOLDER_ID\" INTEGER NOT NULL ," + // 23: currentFolderId
                "\"FILE_TYPE\" INTEGER NOT NULL );"); // 24: fileType
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist makes execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DEVICE_FILE_INFO\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, DeviceFileInfo entity) {
        // The reset is needed because one statement may serve several entities in turn; a null
        // String field is skipped below and must end up as SQL NULL, not the last entity's value.
        stmt.clearBindings();
 
        String id = entity.getId();
        // A null id stays unbound and so is NULL, which the NOT NULL primary key rejects.
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
        // Primitive fields cannot be null, so they are bound with no check. Bind index 3 is
        // property ordinal 2, the LENGTH column.
        stmt.bindLong(3, entity.getLength());
 
        String dataSource = entity.getDataSource();
        if (dataSource != null) {
            stmt.bindString(4, dataSource);
        }
 
        String absolutePath = entity.getAbsolutePath();
        if (absolutePath != null) {
            stmt.bindString(5, absolutePath);
        }
        stmt.bindLong(6, entity.getTime());
 
        String createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindString(7, createTime);
        }
 
        String strLength = entity.getStrLength();
        if (strLength != null) {
            stmt.bindString(8, strLength);
        }
 
        String localPath = entity.getLocalPath();
        if (localPath != null) {
            stmt.bindString(9, localPath);
        }
 
        String thumbnailPath = entity.getThumbnailPath();
        if (thumbnailPath != null) {
            stmt.bindString(10, thumbnailPath);
        }
        // The int getters widen to long for bindLong; for example, a downloadState of 2 is stored
        // as INTEGER 2.
        stmt.bindLong(11, entity.getDownloadState());
        stmt.bindLong(12, entity.getIsLocked());
        stmt.bindLong(13, entity.getMediaType());
        // downloadedProgress is the long column at index 14, separate from its string form, which
        // is bound next at index 15.
        stmt.bindLong(14, entity.getDownloadedProgress());
 
        String strDownloadedProgress = entity.getStrDownloadedProgress();
        if (strDownloadedProgress != null) {
            stmt.bindString(15, strDownloadedProgress);
        }
        // Booleans are stored as 1L for true and 0L for false, the form that readEntity decodes
        // with getShort != 0. For example, isSelected true binds 1 at index 18, which is column
        // offset + 17 when read back.
        stmt.bindLong(16, entity.getIsInternal() ? 1L: 0L);
        stmt.bindLong(17, entity.getEnableSelector() ? 1L: 0L);
        stmt.bindLong(18, entity.getIsSelected() ? 1L: 0L);
 
        String groupName = entity.getGroupName();
        if (groupName != null) {
            stmt.bindString(19, groupName);
        }
        // The last six fields are all primitive and fill parameters 20 to 25, ending with fileType
        // at 25 (ordinal 24, column FILE_TYPE).
        stmt.bindLong(20, entity.getViewType());
        stmt.bindLong(21, entity.getUse());
        stmt.bindLong(22, entity.getSyncState());
        stmt.bindLong(23, entity.getParentFolderId());
        stmt.bindLong(24, entity.getCurrentFolderId());
        stmt.bindLong(25, entity.getFileType());
    }

    /**
     * Mirrors the SQLiteStatement variant through greenDAO's DatabaseStatement; the bind indices
     * in both methods must stay identical.
     */
    @Override
    public final void bindValues(DatabaseStatement stmt, DeviceFileInfo entity) {
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
        stmt.bindLong(3, entity.getLength());
 
        String dataSource = entity.getDataSource();
        if (dataSource != null) {
            stmt.bindString(4, dataSource);
        }
 
        String absolutePath = entity.getAbsolutePath();
        if (absolutePath != null) {
            stmt.bindString(5, absolutePath);
        }
        stmt.bindLong(6, entity.getTime());
 
        String createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindString(7, createTime);
        }
 
        String strLength = entity.getStrLength();
        if (strLength != null) {
            stmt.bindString(8, strLength);
        }
 
        String localPath = entity.getLocalPath();
        if (localPath != null) {
            stmt.bindString(9, localPath);
        }
 
        String thumbnailPath = entity.getThumbnailPath();
        if (thumbnailPath != null) {
            stmt.bindString(10, thumbnailPath);
        }
        stmt.bindLong(11, entity.getDownloadState());
        stmt.bindLong(12, entity.getIsLocked());
        stmt.bindLong(13, entity.getMediaType());
        stmt.bindLong(14, entity.getDownloadedProgress());
 
        String strDownloadedProgress = entity.getStrDownloadedProgress();
        if (strDownloadedProgress != null) {
            stmt.bindString(15, strDownloadedProgress);
        }
        stmt.bindLong(16, entity.getIsInternal() ? 1L: 0L);
        stmt.bindLong(17, entity.getEnableSelector() ? 1L: 0L);
        stmt.bindLong(18, entity.getIsSelected() ? 1L: 0L);
 
        String groupName = entity.getGroupName();
        if (groupName != null) {
            stmt.bindString(19, groupName);
        }
        stmt.bindLong(20, entity.getViewType());
        stmt.bindLong(21, entity.getUse());
        stmt.bindLong(22, entity.getSyncState());
        stmt.bindLong(23, entity.getParentFolderId());
        stmt.bindLong(24, entity.getCurrentFolderId());
        stmt.bindLong(25, entity.getFileType());
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is the first of this entity's columns, so it is read at offset itself.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public DeviceFileInfo readEntity(Cursor cursor, int offset) {
        // Columns are read at offset plus ordinal; with offset 0, the isSelected flag comes from
        // index 17. String columns are checked with isNull first, while primitive columns are read
        // directly because the schema declares them NOT NULL. The arguments are positional, so
        // they must follow the constructor's parameter order.
        DeviceFileInfo entity = new DeviceFileInfo(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.getLong(offset + 2), // length
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // dataSource
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // absolutePath
            cursor.getLong(offset + 5), // time
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // createTime
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // strLength
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // localPath
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // thumbnailPath
            cursor.getInt(offset + 10), // downloadState
            cursor.getInt(offset + 11), // isLocked
            cursor.getInt(offset + 12), // mediaType
            cursor.getLong(offset + 13), // downloadedProgress
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // strDownloadedProgress
            cursor.getShort(offset + 15) != 0, // isInternal
            cursor.getShort(offset + 16) != 0, // enableSelector
            cursor.getShort(offset + 17) != 0, // isSelected
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // groupName
            cursor.getInt(offset + 19), // viewType
            cursor.getInt(offset + 20), // use
            cursor.getInt(offset + 21), // syncState
            cursor.getLong(offset + 22), // parentFolderId
            cursor.getLong(offset + 23), // currentFolderId
            cursor.getInt(offset + 24) // fileType
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, DeviceFileInfo entity, int offset) {
        // This is the in-place counterpart of the constructor form: it sets all 25 fields from the
        // row at offset, so none of the object's earlier values survive.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        // LENGTH is read without a null check, which matches its NOT NULL column.
        entity.setLength(cursor.getLong(offset + 2));
        entity.setDataSource(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setAbsolutePath(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setTime(cursor.getLong(offset + 5));
        entity.setCreateTime(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setStrLength(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setLocalPath(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setThumbnailPath(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setDownloadState(cursor.getInt(offset + 10));
        entity.setIsLocked(cursor.getInt(offset + 11));
        entity.setMediaType(cursor.getInt(offset + 12));
        entity.setDownloadedProgress(cursor.getLong(offset + 13));
        entity.setStrDownloadedProgress(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        // Any nonzero stored value reads as true; a row written by bindValues holds only 0 or 1.
        entity.setIsInternal(cursor.getShort(offset + 15) != 0);
        entity.setEnableSelector(cursor.getShort(offset + 16) != 0);
        entity.setIsSelected(cursor.getShort(offset + 17) != 0);
        entity.setGroupName(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setViewType(cursor.getInt(offset + 19));
        entity.setUse(cursor.getInt(offset + 20));
        entity.setSyncState(cursor.getInt(offset + 21));
        entity.setParentFolderId(cursor.getLong(offset + 22));
        entity.setCurrentFolderId(cursor.getLong(offset + 23));
        // FILE_TYPE is the last column, at offset + 24, so the cursor must supply 25 columns
        // starting at offset.
        entity.setFileType(cursor.getInt(offset + 24));
     }
    
    /** @inheritdoc */
    @Override
    public final String updateKeyAfterInsert(DeviceFileInfo entity, long rowId) {
        // The key is the text id the entity already carries; the SQLite rowId passed in is not
        // used.
        return entity.getId();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(DeviceFileInfo entity) {
        // A null entity gives a null key rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(DeviceFileInfo entity) {
        // Unlike getKey, this needs a non-null entity; an entity whose id is null is treated as
        // having no key.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    public final boolean isEntityUpdateable() {
        // Returning true allows greenDAO to reload an existing instance through the in-place
        // readEntity.
        return true;
    }

}
