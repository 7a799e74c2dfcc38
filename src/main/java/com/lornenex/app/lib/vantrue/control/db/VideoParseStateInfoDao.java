/*
 * Maps VideoParseStateInfo objects to a seven-column table whose key is an autoincrement row id.
 * DaoMaster creates and drops the table. The bind methods write an entity into statement
 * parameters 1 to 7, and the read methods rebuild it from cursor columns offset to offset + 6.
 * updateKeyAfterInsert writes the new row id back, and attachEntity links attached entities to
 * this DAO's session. Booleans travel as 1 or 0 in INTEGER columns.
 */
package com.lornenex.app.lib.vantrue.control.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

import com.lornenex.app.lib.vantrue.control.bean.VideoParseStateInfo;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "VIDEO_PARSE_STATE_INFO".
*/
public class VideoParseStateInfoDao extends AbstractDao<VideoParseStateInfo, Long> {

    public static final String TABLENAME = "VIDEO_PARSE_STATE_INFO";

    /**
     * Properties of entity VideoParseStateInfo.
     */
    public static class Properties {
        /**
         * Ties the Java field v_id to the column "_id"; a Property carries both names, so queries
         * built from V_id use the right column.
         */
        public final static Property V_id = new Property(0, Long.class, "v_id", true, "_id");
        public final static Property V_name = new Property(1, String.class, "v_name", false, "V_NAME");
        public final static Property V_path = new Property(2, String.class, "v_path", false, "V_PATH");
        public final static Property V_parse_state = new Property(3, int.class, "v_parse_state", false, "V_PARSE_STATE");
        public final static Property SupportAr = new Property(4, boolean.class, "supportAr", false, "SUPPORT_AR");
        public final static Property SpeedUnit = new Property(5, int.class, "speedUnit", false, "SPEED_UNIT");
        public final static Property IsFront = new Property(6, boolean.class, "isFront", false, "IS_FRONT");
    }

    /**
     * Stays null when the one-argument constructor is used, and attachEntity then passes null to
     * each entity.
     */
    private DaoSession daoSession;


    public VideoParseStateInfoDao(DaoConfig config) {
        super(config);
    }
    
    public VideoParseStateInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // With AUTOINCREMENT, SQLite never reuses an id, even after the row with the highest id is
        // deleted.
        db.execSQL("CREATE TABLE " + constraint + "\"VIDEO_PARSE_STATE_INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: v_id
                "\"V_NAME\" TEXT," + // 1: v_name
                "\"V_PATH\" TEXT," + // 2: v_path
                "\"V_PARSE_STATE\" INTEGER NOT NULL ," + // 3: v_parse_state
                "\"SUPPORT_AR\" INTEGER NOT NULL ," + // 4: supportAr
                "\"SPEED_UNIT\" INTEGER NOT NULL ," + // 5: speedUnit
                "\"IS_FRONT\" INTEGER NOT NULL );"); // 6: isFront
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"VIDEO_PARSE_STATE_INFO\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    public final void bindValues(DatabaseStatement stmt, VideoParseStateInfo entity) {
        stmt.clearBindings();
 
        Long v_id = entity.getV_id();
        // When v_id is null, parameter 1 stays NULL after clearBindings, and SQLite assigns the
        // next id to the INTEGER PRIMARY KEY column.
        if (v_id != null) {
            stmt.bindLong(1, v_id);
        }
 
        String v_name = entity.getV_name();
        if (v_name != null) {
            stmt.bindString(2, v_name);
        }
 
        String v_path = entity.getV_path();
        if (v_path != null) {
            stmt.bindString(3, v_path);
        }
        // Nullable columns above are bound only when set; the four NOT NULL values here come from
        // primitive getters and are bound on every call.
        stmt.bindLong(4, entity.getV_parse_state());
        // true becomes 1 and false becomes 0; readEntity reverses this with getShort(...) != 0, so
        // any nonzero stored value reads as true.
        stmt.bindLong(5, entity.getSupportAr() ? 1L: 0L);
        stmt.bindLong(6, entity.getSpeedUnit());
        stmt.bindLong(7, entity.getIsFront() ? 1L: 0L);
    }

    /** @inheritdoc */
    @Override
    public final void bindValues(SQLiteStatement stmt, VideoParseStateInfo entity) {
        stmt.clearBindings();
 
        Long v_id = entity.getV_id();
        if (v_id != null) {
            stmt.bindLong(1, v_id);
        }
 
        String v_name = entity.getV_name();
        if (v_name != null) {
            stmt.bindString(2, v_name);
        }
 
        String v_path = entity.getV_path();
        if (v_path != null) {
            stmt.bindString(3, v_path);
        }
        stmt.bindLong(4, entity.getV_parse_state());
        stmt.bindLong(5, entity.getSupportAr() ? 1L: 0L);
        stmt.bindLong(6, entity.getSpeedUnit());
        stmt.bindLong(7, entity.getIsFront() ? 1L: 0L);
    }

    @Override
    public final void attachEntity(VideoParseStateInfo entity) {
        super.attachEntity(entity);
        // Gives each attached entity the same session reference this DAO holds.
        entity.__setDaoSession(daoSession);
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // isNull is checked first, so a NULL key column becomes null rather than a number.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public VideoParseStateInfo readEntity(Cursor cursor, int offset) {
        // Argument order must match the entity constructor; columns 1 and 2 may be NULL and map to
        // null, while the rest are NOT NULL and are read directly.
        VideoParseStateInfo entity = new VideoParseStateInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // v_id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // v_name
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // v_path
            cursor.getInt(offset + 3), // v_parse_state
            cursor.getShort(offset + 4) != 0, // supportAr
            cursor.getInt(offset + 5), // speedUnit
            cursor.getShort(offset + 6) != 0 // isFront
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, VideoParseStateInfo entity, int offset) {
        entity.setV_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setV_name(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setV_path(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setV_parse_state(cursor.getInt(offset + 3));
        entity.setSupportAr(cursor.getShort(offset + 4) != 0);
        entity.setSpeedUnit(cursor.getInt(offset + 5));
        entity.setIsFront(cursor.getShort(offset + 6) != 0);
     }
    
    /** @inheritdoc */
    @Override
    public final Long updateKeyAfterInsert(VideoParseStateInfo entity, long rowId) {
        // Stores the row id SQLite returned into the entity, so a later update or delete of the
        // same object finds its row; the first insert into a new, empty table gives 1.
        entity.setV_id(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(VideoParseStateInfo entity) {
        if(entity != null) {
            return entity.getV_id();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(VideoParseStateInfo entity) {
        // A null id marks an entity that has not been stored yet, so hasKey is false for it.
        return entity.getV_id() != null;
    }

    /** @inheritdoc */
    @Override    
    public final boolean isEntityUpdateable() {
        return true;
    }

}
