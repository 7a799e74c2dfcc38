/*
 * Maps FWVersionInfo objects to rows of the FWVERSION_INFO SQLite table through greenDAO, keyed by
 * the device name string. Properties fixes each field's ordinal and column name. createTable
 * creates the columns in that same order. bindValues writes each field to statement slot
 * ordinal+1, and readEntity and readKey read cursor column offset+ordinal, so all four must change
 * together. greenDAO calls bindValues when writing rows, readEntity when loading them, and the key
 * methods to identify entities by device name rather than by SQLite row id.
 */
package com.lornenex.app.lib.device.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lornenex.app.lib.device.module.FWVersionInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * The key type is String because the primary key column DEVICE_NAME is text, so there is no
 * numeric row-id key.
 */
public class FWVersionInfoDao extends AbstractDao<FWVersionInfo, String> {

    /**
     * Must match the quoted table name in the createTable and dropTable SQL strings; renaming one
     * requires renaming the others.
     */
    public static final String TABLENAME = "FWVERSION_INFO";

    /**
     * Properties of entity FWVersionInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the only property whose primary-key flag (fourth argument) is true, so its
         * value is the entity's identity.
         */
        public final static Property deviceName = new Property(0, String.class, "deviceName", true, "DEVICE_NAME");
        public final static Property mac = new Property(1, String.class, "mac", false, "MAC");
        public final static Property cmd = new Property(2, String.class, "cmd", false, "CMD");
        public final static Property chip = new Property(3, String.class, "chip", false, "CHIP");
        public final static Property custCode = new Property(4, String.class, "custCode", false, "CUST_CODE");
        public final static Property custName = new Property(5, String.class, "custName", false, "CUST_NAME");
        public final static Property brandCode = new Property(6, String.class, "brandCode", false, "BRAND_CODE");
        public final static Property fwVersion = new Property(7, String.class, "fwVersion", false, "FW_VERSION");
        /**
         * versionCode and createTime are primitive types, so their columns are declared NOT NULL
         * and are bound and read without null checks.
         */
        public final static Property versionCode = new Property(8, int.class, "versionCode", false, "VERSION_CODE");
        public final static Property createTime = new Property(9, long.class, "createTime", false, "CREATE_TIME");
        public final static Property model = new Property(10, String.class, "model", false, "MODEL");
        public final static Property version = new Property(11, String.class, "version", false, "VERSION");
        public final static Property web = new Property(12, String.class, "web", false, "WEB");
        /**
         * The Java property names keep the entity's spelling, version_ahd and Version_eth1, while
         * the column names are upper case; query code should use these constants rather than
         * retyping either string.
         */
        public final static Property versionAhd = new Property(13, String.class, "version_ahd", false, "VERSION_AHD");
        public final static Property versionEth1 = new Property(14, String.class, "Version_eth1", false, "VERSION_ETH1");
    }
    

    /**
     * config supplies the table metadata that AbstractDao uses for this entity.
     */
    public FWVersionInfoDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Same as the single-argument form, but also hands the session to AbstractDao.
     */
    public FWVersionInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The trailing space keeps the clause apart from the table name: with ifNotExists true the
        // SQL starts CREATE TABLE IF NOT EXISTS "FWVERSION_INFO" (, so calling it when the table
        // already exists does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order here must match the Properties ordinals, because bindValues and readEntity
        // address columns by position, not by name.
        db.execSQL("CREATE TABLE " + constraint + "\"FWVERSION_INFO\" (" +
                "\"DEVICE_NAME\" TEXT PRIMARY KEY NOT NULL ," + // 0: deviceName
                "\"MAC\" TEXT," + // 1: mac
                "\"CMD\" TEXT," + // 2: cmd
                "\"CHIP\" TEXT," + // 3: chip
                "\"CUST_CODE\" TEXT," + // 4: custCode
                "\"CUST_NAME\" TEXT," + // 5: custName
                "\"BRAND_CODE\" TEXT," + // 6: brandCode
                "\"FW_VERSION\" TEXT," + // 7: fwVersion
                "\"VERSION_CODE\" INTEGER NOT NULL ," + // 8: versionCode
                "\"CREATE_TIME\" INTEGER NOT NULL ," + // 9: createTime
                "\"MODEL\" TEXT," + // 10: model
                "\"VERSION\" TEXT," + // 11: version
                "\"WEB\" TEXT," + // 12: web
                "\"VERSION_AHD\" TEXT," + // 13: version_ahd
                "\"VERSION_ETH1\" TEXT);"); // 14: Version_eth1
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there makes execSQL fail; with true
        // that case is a no-op.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FWVERSION_INFO\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, FWVersionInfo entity) {
        // Clearing first matters because a null field skips its bind call: on a reused statement
        // that slot would otherwise keep the previous entity's value instead of becoming NULL.
        stmt.clearBindings();
 
        String deviceName = entity.getDeviceName();
        if (deviceName != null) {
            // Bind slots are 1-based, so each field goes to its ordinal plus one, e.g. deviceName
            // (ordinal 0) to slot 1 and Version_eth1 (ordinal 14) to slot 15.
            stmt.bindString(1, deviceName);
        }
 
        String mac = entity.getMac();
        if (mac != null) {
            stmt.bindString(2, mac);
        }
 
        String cmd = entity.getCmd();
        if (cmd != null) {
            stmt.bindString(3, cmd);
        }
 
        String chip = entity.getChip();
        if (chip != null) {
            stmt.bindString(4, chip);
        }
 
        String custCode = entity.getCustCode();
        if (custCode != null) {
            stmt.bindString(5, custCode);
        }
 
        String custName = entity.getCustName();
        if (custName != null) {
            stmt.bindString(6, custName);
        }
 
        String brandCode = entity.getBrandCode();
        if (brandCode != null) {
            stmt.bindString(7, brandCode);
        }
 
        String fwVersion = entity.getFwVersion();
        if (fwVersion != null) {
            stmt.bindString(8, fwVersion);
        }
        // The two numeric columns are bound unconditionally, matching their NOT NULL declarations.
        stmt.bindLong(9, entity.getVersionCode());
        stmt.bindLong(10, entity.getCreateTime());
 
        String model = entity.getModel();
        if (model != null) {
            stmt.bindString(11, model);
        }
 
        String version = entity.getVersion();
        if (version != null) {
            stmt.bindString(12, version);
        }
 
        String web = entity.getWeb();
        if (web != null) {
            stmt.bindString(13, web);
        }
 
        String version_ahd = entity.getVersion_ahd();
        if (version_ahd != null) {
            stmt.bindString(14, version_ahd);
        }
 
        String Version_eth1 = entity.getVersion_eth1();
        if (Version_eth1 != null) {
            stmt.bindString(15, Version_eth1);
        }
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, FWVersionInfo entity) {
        // Mirrors the DatabaseStatement overload for Android's own SQLiteStatement; both must bind
        // the same slots, or rows written through one path would differ from rows written through
        // the other.
        stmt.clearBindings();
 
        String deviceName = entity.getDeviceName();
        if (deviceName != null) {
            stmt.bindString(1, deviceName);
        }
 
        String mac = entity.getMac();
        if (mac != null) {
            stmt.bindString(2, mac);
        }
 
        String cmd = entity.getCmd();
        if (cmd != null) {
            stmt.bindString(3, cmd);
        }
 
        String chip = entity.getChip();
        if (chip != null) {
            stmt.bindString(4, chip);
        }
 
        String custCode = entity.getCustCode();
        if (custCode != null) {
            stmt.bindString(5, custCode);
        }
 
        String custName = entity.getCustName();
        if (custName != null) {
            stmt.bindString(6, custName);
        }
 
        String brandCode = entity.getBrandCode();
        if (brandCode != null) {
            stmt.bindString(7, brandCode);
        }
 
        String fwVersion = entity.getFwVersion();
        if (fwVersion != null) {
            stmt.bindString(8, fwVersion);
        }
        stmt.bindLong(9, entity.getVersionCode());
        stmt.bindLong(10, entity.getCreateTime());
 
        String model = entity.getModel();
        if (model != null) {
            stmt.bindString(11, model);
        }
 
        String version = entity.getVersion();
        if (version != null) {
            stmt.bindString(12, version);
        }
 
        String web = entity.getWeb();
        if (web != null) {
            stmt.bindString(13, web);
        }
 
        String version_ahd = entity.getVersion_ahd();
        if (version_ahd != null) {
            stmt.bindString(14, version_ahd);
        }
 
        String Version_eth1 = entity.getVersion_eth1();
        if (Version_eth1 != null) {
            stmt.bindString(15, Version_eth1);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor row; the key is column
        // offset+0, and a stored NULL comes back as null.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public FWVersionInfo readEntity(Cursor cursor, int offset) {
        // Passes the fifteen columns to the constructor in ordinal order, so the constructor's
        // parameter order must match. Text columns go through isNull so that SQL NULL becomes Java
        // null, while versionCode and createTime are read directly.
        FWVersionInfo entity = new FWVersionInfo(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // deviceName
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // mac
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // cmd
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // chip
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // custCode
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // custName
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // brandCode
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // fwVersion
            cursor.getInt(offset + 8), // versionCode
            cursor.getLong(offset + 9), // createTime
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // model
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // version
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // web
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // version_ahd
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14) // Version_eth1
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, FWVersionInfo entity, int offset) {
        // Refreshes an existing object in place from the row at offset and sets every field, so a
        // column that is NULL in the row overwrites the field with null rather than leaving it
        // unchanged.
        entity.setDeviceName(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setMac(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCmd(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setChip(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCustCode(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCustName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setBrandCode(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setFwVersion(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setVersionCode(cursor.getInt(offset + 8));
        entity.setCreateTime(cursor.getLong(offset + 9));
        entity.setModel(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setVersion(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setWeb(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setVersion_ahd(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setVersion_eth1(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
     }
    
    /** @inheritdoc */
    @Override
    public final String updateKeyAfterInsert(FWVersionInfo entity, long rowId) {
        // The key is the device name, not the SQLite row id, so rowId is ignored and the entity's
        // existing key is returned.
        return entity.getDeviceName();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(FWVersionInfo entity) {
        // A null entity yields a null key instead of a lookup on it.
        if(entity != null) {
            return entity.getDeviceName();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(FWVersionInfo entity) {
        // Any non-null device name counts as a key, an empty string included.
        return entity.getDeviceName() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        // Returning true lets greenDAO update and refresh entities of this type in place.
        return true;
    }
    
}
