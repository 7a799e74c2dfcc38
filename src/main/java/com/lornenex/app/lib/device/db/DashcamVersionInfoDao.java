/*
 * Maps DashcamVersionInfo objects to rows of the DASHCAM_VERSION_INFO SQLite table through
 * greenDAO's AbstractDao, keyed by a text id. createTable and dropTable manage the schema. The two
 * bindValues methods write an entity's seven string fields into a prepared statement, and readKey
 * and the readEntity methods read them back from a cursor. All of these rely on one shared column
 * order (id, version, ssid, versionLocation, binName, model, cmd), which also sets the ordinals in
 * Properties, so a column that is added or moved must be changed in every one of them.
 */
package com.lornenex.app.lib.device.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import com.lornenex.app.lib.device.module.DashcamVersionInfo;

public class DashcamVersionInfoDao extends AbstractDao<DashcamVersionInfo, String> {

    /**
     * The table name is also written as a literal inside createTable and dropTable, so a rename
     * has to change all three places.
     */
    public static final String TABLENAME = "DASHCAM_VERSION_INFO";

    /**
     * Properties of entity DashcamVersionInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * A Property ordinal is the zero-based column position that readEntity reads at;
         * bindValues binds at ordinal plus one because statement parameters start at 1. id is the
         * only property flagged as primary key.
         */
        public final static Property id = new Property(0, String.class, "id", true, "ID");
        public final static Property version = new Property(1, String.class, "version", false, "VERSION");
        public final static Property ssid = new Property(2, String.class, "ssid", false, "SSID");
        public final static Property versionLocation = new Property(3, String.class, "versionLocation", false, "VERSION_LOCATION");
        public final static Property binName = new Property(4, String.class, "binName", false, "BIN_NAME");
        public final static Property model = new Property(5, String.class, "model", false, "MODEL");
        public final static Property cmd = new Property(6, String.class, "cmd", false, "CMD");
    }

    public DashcamVersionInfoDao(DaoConfig config) {
        super(config);
    }

    public DashcamVersionInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS and does nothing
        // when the table already exists; with false, an existing table makes execSQL fail.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Only ID is NOT NULL, so every other column accepts NULL and a null Java field is stored
        // and read back as null.
        db.execSQL("CREATE TABLE " + constraint + "\"DASHCAM_VERSION_INFO\" (" +
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"VERSION\" TEXT," + // 1: version
                "\"SSID\" TEXT," + // 2: ssid
                "\"VERSION_LOCATION\" TEXT," + // 3: versionLocation
                "\"BIN_NAME\" TEXT," + // 4: binName
                "\"MODEL\" TEXT," + // 5: model
                "\"CMD\" TEXT);"); // 6: cmd
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // This uses the same switch as createTable: with ifExists false, dropping a missing table
        // fails.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DASHCAM_VERSION_INFO\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, DashcamVersionInfo entity) {
        // Clearing first matters because a statement can be reused for several entities in turn; a
        // null field is skipped below and must fall back to SQL NULL, not to the previous entity's
        // value.
        stmt.clearBindings();
 
        String id = entity.getId();
        // A null id stays unbound, which leaves it NULL, and the NOT NULL primary key rejects that
        // on insert.
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String version = entity.getVersion();
        if (version != null) {
            stmt.bindString(2, version);
        }
 
        String ssid = entity.getSsid();
        if (ssid != null) {
            stmt.bindString(3, ssid);
        }
 
        String versionLocation = entity.getVersionLocation();
        if (versionLocation != null) {
            stmt.bindString(4, versionLocation);
        }
 
        String binName = entity.getBinName();
        if (binName != null) {
            stmt.bindString(5, binName);
        }
 
        String model = entity.getModel();
        if (model != null) {
            stmt.bindString(6, model);
        }
 
        String cmd = entity.getCmd();
        if (cmd != null) {
            stmt.bindString(7, cmd);
        }
    }

    /**
     * Same bindings as the SQLiteStatement variant, but through greenDAO's DatabaseStatement; the
     * two methods must be changed together.
     */
    @Override
    public final void bindValues(DatabaseStatement stmt, DashcamVersionInfo entity) {
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String version = entity.getVersion();
        if (version != null) {
            stmt.bindString(2, version);
        }
 
        String ssid = entity.getSsid();
        if (ssid != null) {
            stmt.bindString(3, ssid);
        }
 
        String versionLocation = entity.getVersionLocation();
        if (versionLocation != null) {
            stmt.bindString(4, versionLocation);
        }
 
        String binName = entity.getBinName();
        if (binName != null) {
            stmt.bindString(5, binName);
        }
 
        String model = entity.getModel();
        if (model != null) {
            stmt.bindString(6, model);
        }
 
        String cmd = entity.getCmd();
        if (cmd != null) {
            stmt.bindString(7, cmd);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public DashcamVersionInfo readEntity(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor. With offset 0, VERSION is
        // read from index 1; with offset 7 it is read from index 8. The arguments are positional,
        // so they must follow the constructor's parameter order.
        DashcamVersionInfo entity = new DashcamVersionInfo(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // version
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // ssid
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // versionLocation
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // binName
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // model
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6) // cmd
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, DashcamVersionInfo entity, int offset) {
        // Overwrites every field of an existing object in place, setting null wherever the column
        // is NULL.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setVersion(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSsid(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setVersionLocation(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setBinName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setModel(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setCmd(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
     }
    
    /** @inheritdoc */
    @Override
    public final String updateKeyAfterInsert(DashcamVersionInfo entity, long rowId) {
        // The text id is the key, so the SQLite rowId is ignored and the key stays whatever id the
        // entity already held.
        return entity.getId();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(DashcamVersionInfo entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(DashcamVersionInfo entity) {
        // Unlike getKey, this requires a non-null entity; an entity with a null id counts as
        // having no key.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    public final boolean isEntityUpdateable() {
        // Returning true lets greenDAO refresh an already loaded entity through the in-place
        // readEntity.
        return true;
    }

}
