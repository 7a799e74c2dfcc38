/*
 * Maps DashcamFWVersionInfo objects to and from one SQLite table through greenDAO, keyed by the
 * text device name rather than a numeric row id. Writes pass each entity through bindValues, and
 * reads rebuild or refill entities from a Cursor in readEntity. The Properties ordinals, the
 * column order in createTable, the bind positions and the cursor offsets all describe the same
 * sixteen-column layout, so a column added or moved in one place must be matched in all of them.
 * Every key method answers with getDeviceName.
 */
package com.lornenex.app.lib.device.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

import com.lornenex.app.lib.device.module.DashcamFWVersionInfo;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * The second type argument, String, is the key type, matching the DEVICE_NAME text primary key.
 */
public class DashcamFWVersionInfoDao extends AbstractDao<DashcamFWVersionInfo, String> {

    /**
     * The table name here, the literal in createTable and the one in dropTable must stay
     * identical.
     */
    public static final String TABLENAME = "DASHCAM_FWVERSION_INFO";

    /**
     * Properties of entity DashcamFWVersionInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property gives an ordinal, Java type, property name, primary-key flag and column
         * name. Only deviceName has the primary-key flag set to true. Ordinals are 0-based and
         * equal the cursor offset of the column, one less than its bind position, so fwVersion
         * with ordinal 7 is bound at 8 and read at offset + 7.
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
         * versionCode and createTime are the only primitive properties, which is why their columns
         * are NOT NULL and they are bound without a null check.
         */
        public final static Property versionCode = new Property(8, int.class, "versionCode", false, "VERSION_CODE");
        public final static Property createTime = new Property(9, long.class, "createTime", false, "CREATE_TIME");
        public final static Property model = new Property(10, String.class, "model", false, "MODEL");
        public final static Property version = new Property(11, String.class, "version", false, "VERSION");
        public final static Property web = new Property(12, String.class, "web", false, "WEB");
        /**
         * The property names "version_ahd" and "Version_eth1" differ in style from the rest. They
         * are the names QueryBuilder sees, while the column names are VERSION_AHD and
         * VERSION_ETH1.
         */
        public final static Property versionAhd = new Property(13, String.class, "version_ahd", false, "VERSION_AHD");
        public final static Property versionEth1 = new Property(14, String.class, "Version_eth1", false, "VERSION_ETH1");
        public final static Property mifiVersion = new Property(15, String.class, "mifiVersion", false, "MIFI_VERSION");
    }


    /**
     * Builds the DAO without a session.
     */
    public DashcamFWVersionInfoDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Builds the DAO with the DaoSession that owns it.
     */
    public DashcamFWVersionInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Passing ifNotExists as true makes the call a no-op when the table already exists, so it
        // can run on every open.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order here fixes the cursor positions that readKey and readEntity rely on.
        // DEVICE_NAME is TEXT PRIMARY KEY NOT NULL, so the insert fails if an entity's device name
        // was left unbound.
        db.execSQL("CREATE TABLE " + constraint + "\"DASHCAM_FWVERSION_INFO\" (" + //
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
                "\"VERSION_ETH1\" TEXT," + // 14: version_eth1
                "\"MIFI_VERSION\" TEXT);"); // 15: mifiVersion

    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, SQLite raises an error when the table is missing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DASHCAM_FWVERSION_INFO\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, DashcamFWVersionInfo entity) {
        // Clearing first matters because null strings are skipped below. An unbound parameter is
        // NULL, but on a reused statement without this call it would keep the previous entity's
        // value.
        stmt.clearBindings();
 
        // Bind positions are 1-based: deviceName goes to 1, and so on up to mifiVersion at 16. A
        // null string is left unbound, so the column stores NULL and readEntity turns it back into
        // null.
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
         
         // Primitive fields are always bound. An int versionCode of 42 is stored as the long 42,
         // and readEntity narrows it back with getInt.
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
        String version_eth1 = entity.getVersion_eth1();
        if (version_eth1 != null) {
            stmt.bindString(15, version_eth1);
        }
        // Position 16 is the last column, MIFI_VERSION. The statement's parameter count must match
        // the sixteen columns.
        String mifiversion = entity.getMifiVersion();
        if (mifiversion != null) {
            stmt.bindString(16, mifiversion);
        }
         
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, DashcamFWVersionInfo entity) {
        // Same binding as the DatabaseStatement overload, for Android's own SQLiteStatement. Both
        // overloads must list the same positions in the same order.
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
        
        // As in the other overload, versionCode and createTime are bound even when zero.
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

        String version_eth1 = entity.getVersion_eth1();
        if (version_eth1 != null) {
            stmt.bindString(15, version_eth1);
        }

        String mifiversion = entity.getMifiVersion();
        if (mifiversion != null) {
            stmt.bindString(16, mifiversion);
        }
         
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is column 0 relative to offset. With an offset of 3, for example when these
        // columns follow others in a joined row, the device name is read from cursor column 3.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public DashcamFWVersionInfo readEntity(Cursor cursor, int offset) {
        // Creates a new entity through its sixteen-argument constructor, whose parameter order
        // must match the column order. Each text column is null-checked so that NULL stays null
        // rather than becoming a string.
        DashcamFWVersionInfo entity = new DashcamFWVersionInfo( //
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
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // version_eth1
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15) // mifiVersion
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, DashcamFWVersionInfo entity, int offset) {
        // Refills an existing entity in place, column by column, with the same offsets and null
        // handling as the constructor-based overload.
        entity.setDeviceName(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setMac(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCmd(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setChip(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCustCode(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCustName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setBrandCode(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setFwVersion(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        // No isNull check is made for these two columns, since the table declares them NOT NULL.
        entity.setVersionCode(cursor.getInt(offset + 8));
        entity.setCreateTime(cursor.getLong(offset + 9));
        entity.setModel(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setVersion(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setWeb(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setVersion_ahd(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setVersion_eth1(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setMifiVersion(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
    }
    
     /** @inheritdoc */
    @Override
    public final String updateKeyAfterInsert(DashcamFWVersionInfo entity, long rowId) {
        // The key is the entity's own device name, so the rowId SQLite returns after an insert is
        // ignored.
        return entity.getDeviceName();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(DashcamFWVersionInfo entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getDeviceName();
        } else {
            return null;
        }
        
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(DashcamFWVersionInfo entity) {
        // The entity counts as keyed once its device name is non-null. The entity itself is
        // dereferenced without a null check.
        return entity.getDeviceName() != null;
    }

    /** @inheritdoc */
    @Override
    public final boolean isEntityUpdateable() {
        // Always returns true, telling the base class that entities of this type may be updated in
        // place.
        return true;
    }

}
