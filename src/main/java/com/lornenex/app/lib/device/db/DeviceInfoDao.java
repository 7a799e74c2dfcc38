/*
 * Maps DeviceInfo objects to rows of the DEVICE_INFO SQLite table for greenDAO's AbstractDao, with
 * the MAC string as primary key. createTable and dropTable manage the schema. bindValues copies an
 * entity's seventeen fields into statement parameters 1 to 17 for writes, and readKey and the
 * readEntity methods turn cursor columns starting at a given offset back into keys and objects.
 * The Properties ordinals, the column order in createTable, the bind indexes and the cursor
 * offsets all describe one order, so a column that is added or moved must change in all of them
 * together.
 */
package com.lornenex.app.lib.device.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lornenex.app.lib.device.module.DeviceInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "DEVICE_INFO".
 */
public class DeviceInfoDao extends AbstractDao<DeviceInfo, String> {

    /**
     * Matches the quoted table name in createTable and dropTable, but those SQL strings spell the
     * name out instead of reading this field, so a rename has to touch both.
     */
    public static final String TABLENAME = "DEVICE_INFO";

    /**
     * Properties of entity DeviceInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property takes the ordinal, Java type, property name, primary-key flag and column
         * name. The ordinal is the cursor offset used in readEntity and one less than the bind
         * index, so mac at ordinal 0 is read from offset+0 and bound as parameter 1.
         */
        public final static Property mac = new Property(0, String.class, "MAC", true, "MAC");
        public final static Property ssId = new Property(1, String.class, "ssId", false, "SS_ID");
        public final static Property cmd = new Property(2, String.class, "Cmd", false, "CMD");
        public final static Property status = new Property(3, String.class, "Status", false, "STATUS");
        public final static Property custName = new Property(4, String.class, "CustName", false, "CUST_NAME");
        public final static Property custCode = new Property(5, String.class, "CustCode", false, "CUST_CODE");
        public final static Property brandCode = new Property(6, String.class, "BrandCode", false, "BRAND_CODE");
        public final static Property board = new Property(7, String.class, "Board", false, "BOARD");
        public final static Property chip = new Property(8, String.class, "Chip", false, "CHIP");
        public final static Property sdk = new Property(9, String.class, "SDK", false, "SDK");
        public final static Property lcd = new Property(10, String.class, "LCD", false, "LCD");
        public final static Property cat = new Property(11, String.class, "Cat", false, "CAT");
        public final static Property cmdVer = new Property(12, String.class, "CmdVer", false, "CMD_VER");
        public final static Property type = new Property(13, String.class, "Type", false, "TYPE");
        public final static Property string = new Property(14, String.class, "String", false, "STRING");
        /**
         * createTime and isSelected are primitives, matching their NOT NULL columns; isSelected is
         * kept as an INTEGER 1 or 0 because SQLite has no boolean type.
         */
        public final static Property createTime = new Property(15, long.class, "createTime", false, "CREATE_TIME");
        public final static Property isSelected = new Property(16, boolean.class, "isSelected", false, "IS_SELECTED");
    }


    public DeviceInfoDao(DaoConfig config) {
        super(config);
    }

    /**
     * Hands the session to AbstractDao along with the config.
     */
    public DeviceInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement begins CREATE TABLE IF NOT EXISTS "DEVICE_INFO", so
        // running it against an existing schema does nothing; with false, SQLite raises an error
        // if the table is already there.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // MAC is primary key and NOT NULL, so a row without a MAC is rejected. SS_ID is UNIQUE, so
        // two rows with the same non-null ssId conflict, while SQLite lets many rows hold a NULL
        // ssId. As a TEXT key, MAC is not an alias for SQLite's rowid.
        db.execSQL("CREATE TABLE " + constraint + "\"DEVICE_INFO\" (" +
                "\"MAC\" TEXT PRIMARY KEY NOT NULL UNIQUE ," + // 0: MAC
                "\"SS_ID\" TEXT UNIQUE ," + // 1: ssId
                "\"CMD\" TEXT," + // 2: Cmd
                "\"STATUS\" TEXT," + // 3: Status
                "\"CUST_NAME\" TEXT," + // 4: CustName
                "\"CUST_CODE\" TEXT," + // 5: CustCode
                "\"BRAND_CODE\" TEXT," + // 6: BrandCode
                "\"BOARD\" TEXT," + // 7: Board
                "\"CHIP\" TEXT," + // 8: Chip
                "\"SDK\" TEXT," + // 9: SDK
                "\"LCD\" TEXT," + // 10: LCD
                "\"CAT\" TEXT," + // 11: Cat
                "\"CMD_VER\" TEXT," + // 12: CmdVer
                "\"TYPE\" TEXT," + // 13: Type
                "\"STRING\" TEXT," + // 14: String
                "\"CREATE_TIME\" INTEGER NOT NULL ," + // 15: createTime
                "\"IS_SELECTED\" INTEGER NOT NULL );"); // 16: isSelected
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there makes SQLite raise an error
        // instead of doing nothing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DEVICE_INFO\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, DeviceInfo entity) {
        // The statement may be reused for many entities, so clearing first makes each parameter
        // skipped below for a null field become NULL instead of keeping the previous entity's
        // value.
        stmt.clearBindings();

        String mAC = entity.getMAC();
        if (mAC != null) {
            // Bind indexes are 1-based, one above the Properties ordinal. A null MAC is left
            // unbound, becomes NULL and fails the NOT NULL primary key.
            stmt.bindString(1, mAC);
        }

        String ssId = entity.getSsId();
        if (ssId != null) {
            stmt.bindString(2, ssId);
        }

        String cmd = entity.getCmd();
        if (cmd != null) {
            stmt.bindString(3, cmd);
        }

        String status = entity.getStatus();
        if (status != null) {
            stmt.bindString(4, status);
        }

        String custName = entity.getCustName();
        if (custName != null) {
            stmt.bindString(5, custName);
        }

        String custCode = entity.getCustCode();
        if (custCode != null) {
            stmt.bindString(6, custCode);
        }

        String brandCode = entity.getBrandCode();
        if (brandCode != null) {
            stmt.bindString(7, brandCode);
        }

        String board = entity.getBoard();
        if (board != null) {
            stmt.bindString(8, board);
        }

        String chip = entity.getChip();
        if (chip != null) {
            stmt.bindString(9, chip);
        }

        String sDK = entity.getSDK();
        if (sDK != null) {
            stmt.bindString(10, sDK);
        }

        String lCD = entity.getLCD();
        if (lCD != null) {
            stmt.bindString(11, lCD);
        }

        String cat = entity.getCat();
        if (cat != null) {
            stmt.bindString(12, cat);
        }

        String cmdVer = entity.getCmdVer();
        if (cmdVer != null) {
            stmt.bindString(13, cmdVer);
        }

        String type = entity.getType();
        if (type != null) {
            stmt.bindString(14, type);
        }

        String string = entity.getString();
        if (string != null) {
            stmt.bindString(15, string);
        }
        // The primitive fields are bound every time because their columns are NOT NULL. isSelected
        // true becomes 1 and false becomes 0, and readEntity turns these back with getShort != 0.
        stmt.bindLong(16, entity.getCreateTime());
        stmt.bindLong(17, entity.getIsSelected() ? 1L : 0L);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, DeviceInfo entity) {
        // Same bindings as the SQLiteStatement overload, written against greenDAO's
        // DatabaseStatement abstraction. The two must stay in step, or rows written through one
        // path would read back with shifted fields.
        stmt.clearBindings();

        String mAC = entity.getMAC();
        if (mAC != null) {
            stmt.bindString(1, mAC);
        }

        String ssId = entity.getSsId();
        if (ssId != null) {
            stmt.bindString(2, ssId);
        }

        String cmd = entity.getCmd();
        if (cmd != null) {
            stmt.bindString(3, cmd);
        }

        String status = entity.getStatus();
        if (status != null) {
            stmt.bindString(4, status);
        }

        String custName = entity.getCustName();
        if (custName != null) {
            stmt.bindString(5, custName);
        }

        String custCode = entity.getCustCode();
        if (custCode != null) {
            stmt.bindString(6, custCode);
        }

        String brandCode = entity.getBrandCode();
        if (brandCode != null) {
            stmt.bindString(7, brandCode);
        }

        String board = entity.getBoard();
        if (board != null) {
            stmt.bindString(8, board);
        }

        String chip = entity.getChip();
        if (chip != null) {
            stmt.bindString(9, chip);
        }

        String sDK = entity.getSDK();
        if (sDK != null) {
            stmt.bindString(10, sDK);
        }

        String lCD = entity.getLCD();
        if (lCD != null) {
            stmt.bindString(11, lCD);
        }

        String cat = entity.getCat();
        if (cat != null) {
            stmt.bindString(12, cat);
        }

        String cmdVer = entity.getCmdVer();
        if (cmdVer != null) {
            stmt.bindString(13, cmdVer);
        }

        String type = entity.getType();
        if (type != null) {
            stmt.bindString(14, type);
        }

        String string = entity.getString();
        if (string != null) {
            stmt.bindString(15, string);
        }
        stmt.bindLong(16, entity.getCreateTime());
        stmt.bindLong(17, entity.getIsSelected() ? 1L : 0L);
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // offset is the index of this entity's first column in the cursor, so a query can place
        // these columns after others. A NULL MAC column reads as a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public DeviceInfo readEntity(Cursor cursor, int offset) {
        // Reads columns offset+0 to offset+16 in Properties order into the all-fields constructor.
        // With offset 3, for example, MAC comes from column 3 and isSelected from column 19.
        DeviceInfo entity = new DeviceInfo(
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // MAC
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // ssId
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // Cmd
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // Status
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // CustName
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // CustCode
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // BrandCode
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // Board
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // Chip
                cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // SDK
                cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // LCD
                cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // Cat
                cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // CmdVer
                cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // Type
                cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // String
                cursor.getLong(offset + 15), // createTime
                cursor.getShort(offset + 16) != 0 // isSelected
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, DeviceInfo entity, int offset) {
        // Overwrites every field of an existing instance from the same columns, so an object can
        // be refreshed without building a new one.
        entity.setMAC(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setSsId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCmd(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setStatus(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCustName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCustCode(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setBrandCode(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setBoard(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setChip(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setSDK(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setLCD(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setCat(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setCmdVer(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setType(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setString(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setCreateTime(cursor.getLong(offset + 15));
        // Any nonzero value reads as selected: a stored 1 gives true and 0 gives false.
        entity.setIsSelected(cursor.getShort(offset + 16) != 0);
     }

    @Override
    public final String updateKeyAfterInsert(DeviceInfo entity, long rowId) {
        // The key is the MAC itself, so the rowId returned by the insert is ignored and the entity
        // is left as it was.
        return entity.getMAC();
    }

    @Override
    public String getKey(DeviceInfo entity) {
        if (entity != null) {
            return entity.getMAC();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(DeviceInfo entity) {
        // True exactly when the MAC is set. Unlike getKey, this dereferences entity, so it needs a
        // non-null argument.
        return entity.getMAC() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        // Tells AbstractDao that instances of this entity can be changed after creation, for
        // example refreshed through the three-argument readEntity.
        return true;
    }

}
