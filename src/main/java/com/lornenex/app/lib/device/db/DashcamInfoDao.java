/*
 * Maps DashcamInfo objects to rows of the DASHCAM_INFO SQLite table through greenDAO's
 * AbstractDao, keyed by a string id that the entity must already hold. The static createTable and
 * dropTable methods build or remove the 22-column schema. The bindValues overloads copy an
 * entity's fields into a prepared statement, and readKey and the readEntity overloads copy a
 * cursor row back. All of these depend on one shared column order: the Property ordinal, the
 * column's position in createTable, the bind parameter (ordinal + 1) and the cursor column (offset
 * + ordinal) must agree, so adding or moving a column means changing every method together.
 */
package com.lornenex.app.lib.device.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

import com.lornenex.app.lib.device.module.DashcamInfo;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "DASHCAM_INFO".
 */
public class DashcamInfoDao extends AbstractDao<DashcamInfo, String> {

    /**
     * Plain table name; createTable and dropTable write the name out themselves in double quotes
     * rather than reading this constant.
     */
    public static final String TABLENAME = "DASHCAM_INFO";

    /**
     * Properties of entity DashcamInfo.
     */
    public static class Properties {
        /**
         * Each Property holds ordinal, Java type, entity property name, primary-key flag and
         * column name, and query conditions name columns through these fields. Id is the only one
         * flagged as primary key. Its ordinal 0 is the first column in createTable, bind parameter
         * 1 and cursor column offset + 0.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property MAC = new Property(1, String.class, "MAC", false, "MAC");
        public final static Property SsId = new Property(2, String.class, "ssId", false, "SS_ID");
        public final static Property Cmd = new Property(3, String.class, "Cmd", false, "CMD");
        public final static Property Status = new Property(4, String.class, "Status", false, "STATUS");
        public final static Property CustName = new Property(5, String.class, "CustName", false, "CUST_NAME");
        public final static Property CustCode = new Property(6, String.class, "CustCode", false, "CUST_CODE");
        public final static Property BrandCode = new Property(7, String.class, "BrandCode", false, "BRAND_CODE");
        public final static Property Board = new Property(8, String.class, "Board", false, "BOARD");
        public final static Property Chip = new Property(9, String.class, "Chip", false, "CHIP");
        public final static Property SDK = new Property(10, String.class, "SDK", false, "SDK");
        public final static Property LCD = new Property(11, String.class, "LCD", false, "LCD");
        public final static Property Cat = new Property(12, String.class, "Cat", false, "CAT");
        public final static Property CmdVer = new Property(13, String.class, "CmdVer", false, "CMD_VER");
        public final static Property Type = new Property(14, String.class, "Type", false, "TYPE");
        public final static Property String = new Property(15, String.class, "String", false, "STRING");
        /**
         * From createTime through action the fields are Java primitives, which can never be null,
         * so their columns are declared NOT NULL; the two booleans are stored as INTEGER.
         */
        public final static Property createTime = new Property(16, long.class, "createTime", false, "CREATE_TIME");
        public final static Property isSelected = new Property(17, boolean.class, "isSelected", false, "IS_SELECTED");
        /**
         * The column name is the property name in upper snake case: isSupport4G becomes
         * IS_SUPPORT4_G, split before the capital G and not before the digit.
         */
        public final static Property isSupport4G = new Property(18, boolean.class, "isSupport4G", false, "IS_SUPPORT4_G");
        public final static Property action = new Property(19, int.class, "action", false, "ACTION");
        public final static Property imei = new Property(20, String.class, "imei", false, "IMEI");
        public final static Property bluetoothName = new Property(21, String.class, "bluetoothName", false, "BLUETOOTH_NAME");
    }


    /**
     * Both constructors only hand the DaoConfig to AbstractDao; the second also passes the
     * DaoSession this DAO belongs to.
     */
    public DashcamInfoDao(DaoConfig config) {
        super(config);
    }

    public DashcamInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the SQL reads CREATE TABLE IF NOT EXISTS "DASHCAM_INFO" (...) and
        // does nothing when the table already exists; with false, SQLite raises an error in that
        // case.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Names are double-quoted so that SQL keywords can serve as column names. ID is TEXT
        // PRIMARY KEY NOT NULL, so SQLite rejects a row without an id, and the four
        // primitive-backed columns are NOT NULL because bindValues binds them every time.
        db.execSQL("CREATE TABLE " + constraint + "\"DASHCAM_INFO\" (" +
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"MAC\" TEXT," + // 1: MAC
                "\"SS_ID\" TEXT," + // 2: ssId
                "\"CMD\" TEXT," + // 3: Cmd
                "\"STATUS\" TEXT," + // 4: Status
                "\"CUST_NAME\" TEXT," + // 5: CustName
                "\"CUST_CODE\" TEXT," + // 6: CustCode
                "\"BRAND_CODE\" TEXT," + // 7: BrandCode
                "\"BOARD\" TEXT," + // 8: Board
                "\"CHIP\" TEXT," + // 9: Chip
                "\"SDK\" TEXT," + // 10: SDK
                "\"LCD\" TEXT," + // 11: LCD
                "\"CAT\" TEXT," + // 12: Cat
                "\"CMD_VER\" TEXT," + // 13: CmdVer
                "\"TYPE\" TEXT," + // 14: Type
                "\"STRING\" TEXT," + // 15: String
                "\"CREATE_TIME\" INTEGER NOT NULL ," + // 16: createTime
                "\"IS_SELECTED\" INTEGER NOT NULL ," + // 17: isSelected
                "\"IS_SUPPORT4_G\" INTEGER NOT NULL ," + // 18: isSupport4G
                "\"ACTION\" INTEGER NOT NULL ," + // 19: action
                "\"IMEI\" TEXT," + // 20: imei
                "\"BLUETOOTH_NAME\" TEXT);"); // 21: bluetoothName
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // Removes the table together with all its rows; ifExists true avoids an error when the
        // table is absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DASHCAM_INFO\"";
        db.execSQL(sql);
    }

    /**
     * Fills a prepared statement whose parameters follow column order, so parameter n receives the
     * property with ordinal n - 1; for example, id goes in parameter 1 and bluetoothName in 22.
     * The SQLiteStatement overload below repeats this binding exactly, and the two must stay
     * identical.
     */
    @Override
    public final void bindValues(DatabaseStatement stmt, DashcamInfo entity) {
        // A reused statement keeps its earlier bindings until they are cleared. Without this step,
        // a field that is null on this entity would keep the previous entity's value instead of
        // being stored as NULL.
        stmt.clearBindings();

        String id = entity.getId();
        // Null strings are skipped, which leaves the parameter unbound and stores NULL. For id
        // that means the row fails the NOT NULL primary key.
        if (id != null) {
            stmt.bindString(1, id);
        }

        String MAC = entity.getMAC();
        if (MAC != null) {
            stmt.bindString(2, MAC);
        }

        String ssId = entity.getSsId();
        if (ssId != null) {
            stmt.bindString(3, ssId);
        }

        String Cmd = entity.getCmd();
        if (Cmd != null) {
            stmt.bindString(4, Cmd);
        }

        String Status = entity.getStatus();
        if (Status != null) {
            stmt.bindString(5, Status);
        }

        String CustName = entity.getCustName();
        if (CustName != null) {
            stmt.bindString(6, CustName);
        }

        String CustCode = entity.getCustCode();
        if (CustCode != null) {
            stmt.bindString(7, CustCode);
        }

        String BrandCode = entity.getBrandCode();
        if (BrandCode != null) {
            stmt.bindString(8, BrandCode);
        }

        String Board = entity.getBoard();
        if (Board != null) {
            stmt.bindString(9, Board);
        }

        String Chip = entity.getChip();
        if (Chip != null) {
            stmt.bindString(10, Chip);
        }

        String SDK = entity.getSDK();
        if (SDK != null) {
            stmt.bindString(11, SDK);
        }

        String LCD = entity.getLCD();
        if (LCD != null) {
            stmt.bindString(12, LCD);
        }

        String Cat = entity.getCat();
        if (Cat != null) {
            stmt.bindString(13, Cat);
        }

        String CmdVer = entity.getCmdVer();
        if (CmdVer != null) {
            stmt.bindString(14, CmdVer);
        }

        String Type = entity.getType();
        if (Type != null) {
            stmt.bindString(15, Type);
        }

        String String = entity.getString();
        if (String != null) {
            stmt.bindString(16, String);
        }
        // Primitive fields are bound without a null check. createTime is stored as-is, and action
        // widens from int to long.
        stmt.bindLong(17, entity.getCreateTime());
        // Booleans are stored as 1 or 0, matching the getShort(...) != 0 read in readEntity; a
        // true isSelected is written as 1 and read back as true.
        stmt.bindLong(18, entity.getIsSelected() ? 1L : 0L);
        stmt.bindLong(19, entity.getIsSupport4G() ? 1L : 0L);
        stmt.bindLong(20, entity.getAction());

        // imei and bluetoothName have ordinals 20 and 21 and sit after the primitive columns, so
        // they bind to parameters 21 and 22.
        String imei = entity.getImei();
        if (imei != null) {
            stmt.bindString(21, imei);
        }

        String bluetoothName = entity.getBluetoothName();
        if (bluetoothName != null) {
            stmt.bindString(22, bluetoothName);
        }
    }

    /**
     * Performs the same binding as the DatabaseStatement overload, parameter for parameter, on
     * Android's SQLiteStatement directly; any change to one must be repeated in the other.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, DashcamInfo entity) {
        stmt.clearBindings();

        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }

        String MAC = entity.getMAC();
        if (MAC != null) {
            stmt.bindString(2, MAC);
        }

        String ssId = entity.getSsId();
        if (ssId != null) {
            stmt.bindString(3, ssId);
        }

        String Cmd = entity.getCmd();
        if (Cmd != null) {
            stmt.bindString(4, Cmd);
        }

        String Status = entity.getStatus();
        if (Status != null) {
            stmt.bindString(5, Status);
        }

        String CustName = entity.getCustName();
        if (CustName != null) {
            stmt.bindString(6, CustName);
        }

        String CustCode = entity.getCustCode();
        if (CustCode != null) {
            stmt.bindString(7, CustCode);
        }

        String BrandCode = entity.getBrandCode();
        if (BrandCode != null) {
            stmt.bindString(8, BrandCode);
        }

        String Board = entity.getBoard();
        if (Board != null) {
            stmt.bindString(9, Board);
        }

        String Chip = entity.getChip();
        if (Chip != null) {
            stmt.bindString(10, Chip);
        }

        String SDK = entity.getSDK();
        if (SDK != null) {
            stmt.bindString(11, SDK);
        }

        String LCD = entity.getLCD();
        if (LCD != null) {
            stmt.bindString(12, LCD);
        }

        String Cat = entity.getCat();
        if (Cat != null) {
            stmt.bindString(13, Cat);
        }

        String CmdVer = entity.getCmdVer();
        if (CmdVer != null) {
            stmt.bindString(14, CmdVer);
        }

        String Type = entity.getType();
        if (Type != null) {
            stmt.bindString(15, Type);
        }

        String String = entity.getString();
        if (String != null) {
            stmt.bindString(16, String);
        }
        stmt.bindLong(17, entity.getCreateTime());
        stmt.bindLong(18, entity.getIsSelected() ? 1L : 0L);
        stmt.bindLong(19, entity.getIsSupport4G() ? 1L : 0L);
        stmt.bindLong(20, entity.getAction());

        String imei = entity.getImei();
        if (imei != null) {
            stmt.bindString(21, imei);
        }

        String bluetoothName = entity.getBluetoothName();
        if (bluetoothName != null) {
            stmt.bindString(22, bluetoothName);
        }
    }

    /**
     * Reads only the key column at offset + 0 and returns null for SQL NULL. The offset lets the
     * same code read a row whose DASHCAM_INFO columns start after other columns: with offset 5,
     * the id comes from cursor column 5.
     */
    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public DashcamInfo readEntity(Cursor cursor, int offset) {
        // Builds a new entity through its all-field constructor, whose argument order must match
        // the column order. String columns turn SQL NULL into null, while the primitive columns
        // are read directly because they are NOT NULL.
        DashcamInfo entity = new DashcamInfo(
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // MAC
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // ssId
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // Cmd
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // Status
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // CustName
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // CustCode
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // BrandCode
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // Board
                cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // Chip
                cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // SDK
                cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // LCD
                cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // Cat
                cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // CmdVer
                cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // Type
                cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // String
                cursor.getLong(offset + 16), // createTime
                cursor.getShort(offset + 17) != 0, // isSelected
                cursor.getShort(offset + 18) != 0, // isSupport4G
                cursor.getInt(offset + 19), // action
                cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // imei
                cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21) // bluetoothName
        );
        return entity;
    }

    /**
     * Refreshes an existing instance in place from the row. Every field is overwritten, and
     * nullable strings are set back to null, so nothing from the instance's earlier state
     * survives.
     */
    @Override
    public void readEntity(Cursor cursor, DashcamInfo entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setMAC(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSsId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCmd(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setStatus(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCustName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setCustCode(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setBrandCode(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setBoard(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setChip(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setSDK(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setLCD(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setCat(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setCmdVer(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setType(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setString(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setCreateTime(cursor.getLong(offset + 16));
        // Any non-zero stored value reads as true, so a row holding 2 still counts as selected.
        entity.setIsSelected(cursor.getShort(offset + 17) != 0);
        entity.setIsSupport4G(cursor.getShort(offset + 18) != 0);
        entity.setAction(cursor.getInt(offset + 19));
        entity.setImei(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setBluetoothName(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
    }

    /**
     * The key is the entity's own string id, not SQLite's rowid, so rowId is ignored and the id
     * already on the entity is returned unchanged.
     */
    @Override
    public final String updateKeyAfterInsert(DashcamInfo entity, long rowId) {
        return entity.getId();
    }

    /**
     * Tolerates a null entity and returns a null key for it instead of throwing.
     */
    @Override
    public String getKey(DashcamInfo entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Reports whether an id has been assigned. The entity must be non-null here, because getId is
     * called on it directly.
     */
    @Override
    public boolean hasKey(DashcamInfo entity) {
        return entity.getId() != null;
    }

    /**
     * Declares that DashcamInfo instances may be modified, so the base DAO is allowed to write
     * back into them after an insert.
     */
    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

}
