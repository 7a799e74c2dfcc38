/*
 * Maps MileageFileInfo objects to rows of the MILEAGE_FILE_INFO SQLite table for greenDAO, keyed
 * by the text fileName. createTable and dropTable manage the schema. The two bindValues methods
 * write an entity's ten fields into a statement, while readKey and the two readEntity methods turn
 * cursor rows back into entities. All of these rely on one column order, fileName through
 * deviceName, shared by the Properties ordinals, the CREATE TABLE text, the bind indexes and the
 * cursor offsets. Changing a column means changing every one of these places in step.
 */
package com.lornenex.pro.dvr.vantrue.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import com.lornenex.pro.dvr.vantrue.bean.MileageFileInfo;


/** DAO for table "MILEAGE_FILE_INFO". */
public class MileageFileInfoDao extends AbstractDao<MileageFileInfo, String> {

    public static final String TABLENAME = "MILEAGE_FILE_INFO";

    /** Properties of entity MileageFileInfo.<br/>
     * Used for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property gives ordinal, Java type, field name, primary-key flag and column name.
         * Only fileName is flagged as the key, and ordinals 0 to 9 equal the cursor offsets added
         * to offset in readEntity.
         */
        public final static Property fileName = new Property(0, String.class, "fileName", true, "FILE_NAME");
        public final static Property length = new Property(1, long.class, "length", false, "LENGTH");
        public final static Property localLength = new Property(2, long.class, "localLength", false, "LOCAL_LENGTH");
        public final static Property dataSource = new Property(3, String.class, "dataSource", false, "DATA_SOURCE");
        public final static Property downloadPath = new Property(4, String.class, "downloadPath", false, "DOWNLOAD_PATH");
        public final static Property localPath = new Property(5, String.class, "localPath", false, "LOCAL_PATH");
        public final static Property position = new Property(6, long.class, "position", false, "POSITION");
        public final static Property readState = new Property(7, int.class, "readState", false, "READ_STATE");
        public final static Property lineNumber = new Property(8, int.class, "lineNumber", false, "LINE_NUMBER");
        public final static Property deviceName = new Property(9, String.class, "deviceName", false, "DEVICE_NAME");
    }


    public MileageFileInfoDao(DaoConfig config) {
        super(config);
    }
    
    public MileageFileInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the statement becomes CREATE TABLE IF NOT EXISTS, so calling it
        // on an existing table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Fields backed by primitives (length, localLength, position, readState, lineNumber) get
        // NOT NULL integer columns, while the String fields other than the key allow NULL.
        // readEntity follows this by null-checking only the TEXT columns.
        db.execSQL("CREATE TABLE " + constraint + "\"MILEAGE_FILE_INFO\" (" +
                "\"FILE_NAME\" TEXT PRIMARY KEY NOT NULL ," + // 0: fileName
                "\"LENGTH\" INTEGER NOT NULL ," + // 1: length
                "\"LOCAL_LENGTH\" INTEGER NOT NULL ," + // 2: localLength
                "\"DATA_SOURCE\" TEXT," + // 3: dataSource
                "\"DOWNLOAD_PATH\" TEXT," + // 4: downloadPath
                "\"LOCAL_PATH\" TEXT," + // 5: localPath
                "\"POSITION\" INTEGER NOT NULL ," + // 6: position
                "\"READ_STATE\" INTEGER NOT NULL ," + // 7: readState
                "\"LINE_NUMBER\" INTEGER NOT NULL ," + // 8: lineNumber
                "\"DEVICE_NAME\" TEXT);"); // 9: deviceName
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // ifExists adds IF EXISTS, so dropping a table that is absent does not raise an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MILEAGE_FILE_INFO\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, MileageFileInfo entity) {
        // Clearing first means that a parameter skipped below for a null string binds as SQL NULL,
        // rather than as any value left from an earlier use of the statement.
        stmt.clearBindings();
 
        String fileName = entity.getFileName();
        if (fileName != null) {
            // Bind positions are 1-based while Property ordinals are 0-based, so each column binds
            // at its ordinal plus one; for example readState, ordinal 7, binds at index 8. A null
            // fileName leaves index 1 as NULL, which the NOT NULL primary key column rejects.
            stmt.bindString(1, fileName);
        }
        stmt.bindLong(2, entity.getLength());
        stmt.bindLong(3, entity.getLocalLength());
 
        String dataSource = entity.getDataSource();
        if (dataSource != null) {
            stmt.bindString(4, dataSource);
        }
 
        String downloadPath = entity.getDownloadPath();
        if (downloadPath != null) {
            stmt.bindString(5, downloadPath);
        }
 
        String localPath = entity.getLocalPath();
        if (localPath != null) {
            stmt.bindString(6, localPath);
        }
        stmt.bindLong(7, entity.getPosition());
        stmt.bindLong(8, entity.getReadState());
        stmt.bindLong(9, entity.getLineNumber());
 
        String deviceName = entity.getDeviceName();
        if (deviceName != null) {
            stmt.bindString(10, deviceName);
        }
    }

    /**
     * Performs the same binding as the SQLiteStatement overload, through greenDAO's statement
     * abstraction. The two overloads must stay identical in index order and null handling.
     */
    @Override
    public final void bindValues(DatabaseStatement stmt, MileageFileInfo entity) {
        stmt.clearBindings();
 
        String fileName = entity.getFileName();
        if (fileName != null) {
            stmt.bindString(1, fileName);
        }
        stmt.bindLong(2, entity.getLength());
        stmt.bindLong(3, entity.getLocalLength());
 
        String dataSource = entity.getDataSource();
        if (dataSource != null) {
            stmt.bindString(4, dataSource);
        }
 
        String downloadPath = entity.getDownloadPath();
        if (downloadPath != null) {
            stmt.bindString(5, downloadPath);
        }
 
        String localPath = entity.getLocalPath();
        if (localPath != null) {
            stmt.bindString(6, localPath);
        }
        stmt.bindLong(7, entity.getPosition());
        stmt.bindLong(8, entity.getReadState());
        stmt.bindLong(9, entity.getLineNumber());
 
        String deviceName = entity.getDeviceName();
        if (deviceName != null) {
            stmt.bindString(10, deviceName);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor row, so column k is read at
        // offset + k; the key is column 0.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public MileageFileInfo readEntity(Cursor cursor, int offset) {
        // Arguments follow the constructor's parameter order. TEXT columns turn NULL back into
        // null, while the integer columns are read directly because the schema declares them NOT
        // NULL.
        MileageFileInfo entity = new MileageFileInfo(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // fileName
            cursor.getLong(offset + 1), // length
            cursor.getLong(offset + 2), // localLength
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // dataSource
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // downloadPath
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // localPath
            cursor.getLong(offset + 6), // position
            cursor.getInt(offset + 7), // readState
            cursor.getInt(offset + 8), // lineNumber
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9) // deviceName
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, MileageFileInfo entity, int offset) {
        // Refills an existing instance in place, field by field, using the same offsets and null
        // handling as the overload that builds a new entity.
        entity.setFileName(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setLength(cursor.getLong(offset + 1));
        entity.setLocalLength(cursor.getLong(offset + 2));
        entity.setDataSource(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setDownloadPath(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setLocalPath(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setPosition(cursor.getLong(offset + 6));
        entity.setReadState(cursor.getInt(offset + 7));
        entity.setLineNumber(cursor.getInt(offset + 8));
        entity.setDeviceName(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
     }
    
    /** @inheritdoc */
    @Override
    public final String updateKeyAfterInsert(MileageFileInfo entity, long rowId) {
        // The row id is ignored because the key is the fileName text column, not SQLite's rowid,
        // so the key after insert is whatever the entity already holds.
        return entity.getFileName();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(MileageFileInfo entity) {
        // Returns null for a null entity rather than reading from it.
        if(entity != null) {
            return entity.getFileName();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(MileageFileInfo entity) {
        // An entity counts as having a key only when its fileName is non-null.
        return entity.getFileName() != null;
    }

    /** @inheritdoc */
    @Override
    public final boolean isEntityUpdateable() {
        // Returning true tells greenDAO that these entities may be updated in place through their
        // key.
        return true;
    }
    
}
