/*
 * Maps VideoTrackInfo objects to rows of the VIDEO_TRACK_INFO SQLite table through greenDAO's
 * AbstractDao, keyed by the Long track id held in the _id column. The Properties indices 0 to 13
 * fix one column order that createTable, both bindValues overloads and both readEntity methods
 * follow: statement bind positions are the index plus one, and cursor reads use offset plus the
 * index. After an insert, updateKeyAfterInsert writes the new row id back into the entity. The
 * lazily built, cached query loads the list of track rows that share one video id.
 */
package com.lornenex.app.lib.vantrue.control.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

import com.lornenex.app.lib.vantrue.control.bean.VideoTrackInfo;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import java.util.List;

import org.greenrobot.greendao.internal.DaoConfig;

import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

public class VideoTrackInfoDao extends AbstractDao<VideoTrackInfo, Long> {

    /**
     * The same table name is repeated as a literal in the createTable and dropTable SQL, so a
     * rename must change all three.
     */
    public static final String TABLENAME = "VIDEO_TRACK_INFO";

    /**
     * Properties of entity VideoTrackInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Track_id is the only property flagged as primary key and maps to _id; each ordinal here
         * must match the column position used in binding and reading.
         */
        public final static Property Track_id = new Property(0, Long.class, "track_id", true, "_id");
        public final static Property Latitude = new Property(1, float.class, "latitude", false, "LATITUDE");
        public final static Property Longitude = new Property(2, float.class, "longitude", false, "LONGITUDE");
        public final static Property Rmc = new Property(3, String.class, "rmc", false, "RMC");
        public final static Property Video_id = new Property(4, Long.class, "video_id", false, "VIDEO_ID");
        public final static Property Speed = new Property(5, double.class, "speed", false, "SPEED");
        public final static Property Nsind = new Property(6, String.class, "nsind", false, "NSIND");
        public final static Property Ewind = new Property(7, String.class, "ewind", false, "EWIND");
        public final static Property Status = new Property(8, String.class, "status", false, "STATUS");
        public final static Property Angle = new Property(9, double.class, "angle", false, "ANGLE");
        public final static Property State = new Property(10, int.class, "state", false, "STATE");
        public final static Property Altitude = new Property(11, double.class, "altitude", false, "ALTITUDE");
        public final static Property SpeedUnit = new Property(12, int.class, "speedUnit", false, "SPEED_UNIT");
        public final static Property Device = new Property(13, String.class, "device", false, "DEVICE");
    }

    /**
     * Built on the first relationship lookup and then reused; creation is guarded by synchronizing
     * on this DAO.
     */
    private Query<VideoTrackInfo> videoParseStateInfo_MVideoTrackInfoListQuery;

    public VideoTrackInfoDao(DaoConfig config) {
        super(config);
    }
    
    public VideoTrackInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the statement can run against a database that already has the
        // table without failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Primitive entity fields get NOT NULL columns, while String fields become nullable TEXT;
        // AUTOINCREMENT stops SQLite from reusing the row ids of deleted rows.
        db.execSQL("CREATE TABLE " + constraint + "\"VIDEO_TRACK_INFO\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: track_id
                "\"LATITUDE\" REAL NOT NULL ," + // 1: latitude
                "\"LONGITUDE\" REAL NOT NULL ," + // 2: longitude
                "\"RMC\" TEXT," + // 3: rmc
                "\"VIDEO_ID\" INTEGER NOT NULL ," + // 4: video_id
                "\"SPEED\" REAL NOT NULL ," + // 5: speed
                "\"NSIND\" TEXT," + // 6: nsind
                "\"EWIND\" TEXT," + // 7: ewind
                "\"STATUS\" TEXT," + // 8: status
                "\"ANGLE\" REAL NOT NULL ," + // 9: angle
                "\"STATE\" INTEGER NOT NULL ," + // 10: state
                "\"ALTITUDE\" REAL NOT NULL ," + // 11: altitude
                "\"SPEED_UNIT\" INTEGER NOT NULL ," + // 12: speedUnit
                "\"DEVICE\" TEXT);"); // 13: device
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"VIDEO_TRACK_INFO\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, VideoTrackInfo entity) {
        // Bindings are cleared first so a reused statement keeps nothing from the previous entity;
        // a null key or string is then simply left unbound, which SQLite reads as NULL, and an
        // unbound _id lets SQLite assign the id.
        stmt.clearBindings();
 
        Long track_id = entity.getTrack_id();
        if (track_id != null) {
            stmt.bindLong(1, track_id);
        }
        // Latitude and longitude are float fields widened to double for binding into REAL columns.
        stmt.bindDouble(2, entity.getLatitude());
        stmt.bindDouble(3, entity.getLongitude());
 
        String rmc = entity.getRmc();
        if (rmc != null) {
            stmt.bindString(4, rmc);
        }
        stmt.bindLong(5, entity.getVideo_id());
        stmt.bindDouble(6, entity.getSpeed());
 
        String nsind = entity.getNsind();
        if (nsind != null) {
            stmt.bindString(7, nsind);
        }
 
        String ewind = entity.getEwind();
        if (ewind != null) {
            stmt.bindString(8, ewind);
        }
 
        String status = entity.getStatus();
        if (status != null) {
            stmt.bindString(9, status);
        }
        stmt.bindDouble(10, entity.getAngle());
        stmt.bindLong(11, entity.getState());
        stmt.bindDouble(12, entity.getAltitude());
        stmt.bindLong(13, entity.getSpeedUnit());
 
        String device = entity.getDevice();
        if (device != null) {
            stmt.bindString(14, device);
        }
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, VideoTrackInfo entity) {
        stmt.clearBindings();
 
        Long track_id = entity.getTrack_id();
        if (track_id != null) {
            stmt.bindLong(1, track_id);
        }
        stmt.bindDouble(2, entity.getLatitude());
        stmt.bindDouble(3, entity.getLongitude());
 
        String rmc = entity.getRmc();
        if (rmc != null) {
            stmt.bindString(4, rmc);
        }
        stmt.bindLong(5, entity.getVideo_id());
        stmt.bindDouble(6, entity.getSpeed());
 
        String nsind = entity.getNsind();
        if (nsind != null) {
            stmt.bindString(7, nsind);
        }
 
        String ewind = entity.getEwind();
        if (ewind != null) {
            stmt.bindString(8, ewind);
        }
 
        String status = entity.getStatus();
        if (status != null) {
            stmt.bindString(9, status);
        }
        stmt.bindDouble(10, entity.getAngle());
        stmt.bindLong(11, entity.getState());
        stmt.bindDouble(12, entity.getAltitude());
        stmt.bindLong(13, entity.getSpeedUnit());
 
        String device = entity.getDevice();
        if (device != null) {
            stmt.bindString(14, device);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The offset is where this entity's columns start in the cursor row, so with offset 5 the
        // key is read from column 5.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public VideoTrackInfo readEntity(Cursor cursor, int offset) {
        // Nullable columns are tested with isNull so a NULL id or text value comes back as null;
        // the NOT NULL columns are read directly with their typed getters.
        VideoTrackInfo entity = new VideoTrackInfo(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // track_id
            cursor.getFloat(offset + 1), // latitude
            cursor.getFloat(offset + 2), // longitude
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // rmc
            cursor.getLong(offset + 4), // video_id
            cursor.getDouble(offset + 5), // speed
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // nsind
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // ewind
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // status
            cursor.getDouble(offset + 9), // angle
            cursor.getInt(offset + 10), // state
            cursor.getDouble(offset + 11), // altitude
            cursor.getInt(offset + 12), // speedUnit
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13) // device
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, VideoTrackInfo entity, int offset) {
        // Refills an existing entity in place, using the same column order as the constructing
        // readEntity.
        entity.setTrack_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setLatitude(cursor.getFloat(offset + 1));
        entity.setLongitude(cursor.getFloat(offset + 2));
        entity.setRmc(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setVideo_id(cursor.getLong(offset + 4));
        entity.setSpeed(cursor.getDouble(offset + 5));
        entity.setNsind(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setEwind(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setStatus(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setAngle(cursor.getDouble(offset + 9));
        entity.setState(cursor.getInt(offset + 10));
        entity.setAltitude(cursor.getDouble(offset + 11));
        entity.setSpeedUnit(cursor.getInt(offset + 12));
        entity.setDevice(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
     }
    
    /** @inheritdoc */
    @Override
    public final Long updateKeyAfterInsert(VideoTrackInfo entity, long rowId) {
        // For a table with an INTEGER PRIMARY KEY, the insert's row id is the _id value, so an
        // insert returning 42 leaves the entity with track id 42.
        entity.setTrack_id(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(VideoTrackInfo entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.getTrack_id();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(VideoTrackInfo entity) {
        // False while track_id is null, as for an entity that has not yet had a row id written
        // back by updateKeyAfterInsert.
        return entity.getTrack_id() != null;
    }

    /** @inheritdoc */
    @Override
    public final boolean isEntityUpdateable() {
        // Returning true lets the base class write later changes of a loaded entity back through
        // bindValues.
        return true;
    }
    
    /** Internal query to resolve the "mVideoTrackInfoList" to-many relationship of VideoParseStateInfo. */
    public List<VideoTrackInfo> _queryVideoParseStateInfo_MVideoTrackInfoList(Long video_id) {
        // Only the lazy build is locked, so concurrent first calls cannot build two queries;
        // listing runs outside the lock.
        synchronized (this) {
            if (videoParseStateInfo_MVideoTrackInfoListQuery == null) {
                QueryBuilder<VideoTrackInfo> queryBuilder = queryBuilder();
                // eq(null) registers a placeholder as parameter 0, and the real video id is filled
                // in on each call.
                queryBuilder.where(Properties.Video_id.eq(null));
                videoParseStateInfo_MVideoTrackInfoListQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives the calling thread its own query instance, so setting the
        // parameter does not disturb other threads using the shared template.
        Query<VideoTrackInfo> query = videoParseStateInfo_MVideoTrackInfoListQuery.forCurrentThread();
        query.setParameter(0, video_id);
        // Returns the rows whose VIDEO_ID equals the given id, or an empty list if none match.
        return query.list();
    }

}
