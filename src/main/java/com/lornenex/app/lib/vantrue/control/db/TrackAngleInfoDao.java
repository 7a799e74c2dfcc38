/*
 * Maps TrackAngleInfo objects to rows of a three-column table keyed by file name. DaoMaster calls
 * createTable and dropTable; the bind methods fill insert and update statements, and the read
 * methods turn cursor rows back into objects. The key methods tell the base class how to find a
 * row. Column order is fixed by the Properties ordinals: ordinal n is read at cursor offset + n
 * and bound as statement parameter n + 1.
 */
package com.lornenex.app.lib.vantrue.control.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

import com.lornenex.app.lib.vantrue.control.bean.TrackAngleInfo;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "TRACK_ANGLE_INFO".
*/
public class TrackAngleInfoDao extends AbstractDao<TrackAngleInfo, String> {

    public static final String TABLENAME = "TRACK_ANGLE_INFO";

    /**
     * Properties of entity TrackAngleInfo.
     */
    public static class Properties {
        /**
         * The key is text the caller supplies, not a row id, so a second row with the same
         * fileName breaks the PRIMARY KEY constraint.
         */
        public final static Property FileName = new Property(0, String.class, "fileName", true, "FILE_NAME");
        public final static Property MapType = new Property(1, int.class, "mapType", false, "MAP_TYPE");
        public final static Property Angle = new Property(2, float.class, "angle", false, "ANGLE");
    }


    public TrackAngleInfoDao(DaoConfig config) {
        super(config);
    }
    
    public TrackAngleInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"TRACK_ANGLE_INFO\" (" + //
                "\"FILE_NAME\" TEXT PRIMARY KEY NOT NULL UNIQUE ," + // 0: fileName
                "\"MAP_TYPE\" INTEGER NOT NULL ," + // 1: mapType
                "\"ANGLE\" REAL NOT NULL );"); // 2: angle
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TRACK_ANGLE_INFO\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    public final void bindValues(DatabaseStatement stmt, TrackAngleInfo entity) {
        // Clearing first means parameter 1 stays NULL when fileName is null, rather than keeping a
        // value from the previous entity; the NOT NULL column then makes SQLite reject the row.
        stmt.clearBindings();
 
        String fileName = entity.getFileName();
        if (fileName != null) {
            stmt.bindString(1, fileName);
        }
        stmt.bindLong(2, entity.getMapType());
        // The float angle is widened to double for the REAL column and narrowed back by getFloat
        // in readEntity, so a value such as 12.5f comes back unchanged.
        stmt.bindDouble(3, entity.getAngle());
    }

    /** @inheritdoc */
    @Override
    public final void bindValues(SQLiteStatement stmt, TrackAngleInfo entity) {
        stmt.clearBindings();
 
        String fileName = entity.getFileName();
        if (fileName != null) {
            stmt.bindString(1, fileName);
        }
        stmt.bindLong(2, entity.getMapType());
        stmt.bindDouble(3, entity.getAngle());
    }

    /** @inheritdoc */
    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public TrackAngleInfo readEntity(Cursor cursor, int offset) {
        // offset lets the same reader pick these three columns out of a wider cursor, for example
        // one that holds joined tables.
        TrackAngleInfo entity = new TrackAngleInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // fileName
            cursor.getInt(offset + 1), // mapType
            cursor.getFloat(offset + 2) // angle
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, TrackAngleInfo entity, int offset) {
        entity.setFileName(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setMapType(cursor.getInt(offset + 1));
        entity.setAngle(cursor.getFloat(offset + 2));
     }
    
    /** @inheritdoc */
    @Override
    public final String updateKeyAfterInsert(TrackAngleInfo entity, long rowId) {
        // rowId is ignored because the key is the text column; the base class gets back the
        // fileName the entity already carries.
        return entity.getFileName();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(TrackAngleInfo entity) {
        if(entity != null) {
            return entity.getFileName();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(TrackAngleInfo entity) {
        return entity.getFileName() != null;
    }

    /** @inheritdoc */
    @Override    
    public final boolean isEntityUpdateable() {
        return true;
    }
    
}
