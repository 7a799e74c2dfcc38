/*
 * Maps DeviceSupportInfo objects to the DEVICE_SUPPORT_INFO SQLite table for greenDAO's
 * AbstractDao, with deviceName as the text primary key. The Properties ordinals 0 to 4 fix the
 * column order in three places: createTable declares it, bindValues uses ordinal plus one because
 * statement parameters start at 1, and readEntity reads cursor offset plus ordinal. The three
 * boolean fields are stored as INTEGER 1 or 0. Any column change must be made in all of these
 * places together.
 */
package com.lornenex.pro.dvr.vantrue.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lornenex.pro.dvr.vantrue.bean.DeviceSupportInfo;



import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import org.greenrobot.greendao.internal.DaoConfig;

public class DeviceSupportInfoDao extends AbstractDao<DeviceSupportInfo, String> {

    public static final String TABLENAME = "DEVICE_SUPPORT_INFO";

    /**
     * Properties of entity DeviceSupportInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The fourth argument, true, marks deviceName as the primary key property.
         */
        public final static Property deviceName = new Property(0, String.class, "deviceName", true, "DEVICE_NAME");
        public final static Property supportMileage = new Property(1, boolean.class, "supportMileage", false, "SUPPORT_MILEAGE");
        public final static Property supportAr = new Property(2, boolean.class, "supportAr", false, "SUPPORT_AR");
        public final static Property createTime = new Property(3, long.class, "createTime", false, "CREATE_TIME");
        public final static Property speedUnit = new Property(4, boolean.class, "speedUnit", false, "SPEED_UNIT");
    }


    public DeviceSupportInfoDao(DaoConfig config) {
        super(config);
    }

    public DeviceSupportInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the statement becomes CREATE TABLE IF NOT EXISTS
        // "DEVICE_SUPPORT_INFO" (...), so calling it on an existing table does nothing instead of
        // failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"DEVICE_SUPPORT_INFO\" (" + //
                "\"DEVICE_NAME\" TEXT PRIMARY KEY NOT NULL UNIQUE ," + // 0: deviceName
                "\"SUPPORT_MILEAGE\" INTEGER NOT NULL ," + // 1: supportMileage
                "\"SUPPORT_AR\" INTEGER NOT NULL ," + // 2: supportAr
                "\"CREATE_TIME\" INTEGER NOT NULL ," + // 3: createTime
                "\"SPEED_UNIT\" INTEGER NOT NULL );"); // 4: speedUnit
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DEVICE_SUPPORT_INFO\"";
        db.execSQL(sql);
    }

    /**
     * Binds to greenDAO's DatabaseStatement. clearBindings runs first so values from a previous
     * entity do not carry over, and a null deviceName is simply not bound, leaving parameter 1
     * NULL. Example: supportMileage true and createTime 5 give parameter 2 = 1 and parameter 4 =
     * 5.
     */
    @Override
    public final void bindValues(DatabaseStatement stmt, DeviceSupportInfo entity) {
        stmt.clearBindings();

        String deviceName = entity.getDeviceName();
        if (deviceName != null) {
            stmt.bindString(1, deviceName);
        }
        stmt.bindLong(2, entity.getSupportMileage() ? 1L : 0L);
        stmt.bindLong(3, entity.getSupportAr() ? 1L : 0L);
        stmt.bindLong(4, entity.getCreateTime());
        stmt.bindLong(5, entity.getSpeedUnit() ? 1L : 0L);
    }

    /**
     * The same binding for a raw SQLiteStatement; keep it identical to the DatabaseStatement
     * variant.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, DeviceSupportInfo entity) {
        stmt.clearBindings();

        String deviceName = entity.getDeviceName();
        if (deviceName != null) {
            stmt.bindString(1, deviceName);
        }
        stmt.bindLong(2, entity.getSupportMileage() ? 1L : 0L);
        stmt.bindLong(3, entity.getSupportAr() ? 1L : 0L);
        stmt.bindLong(4, entity.getCreateTime());
        stmt.bindLong(5, entity.getSpeedUnit() ? 1L : 0L);
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    /**
     * Builds a new entity from the row starting at offset. Booleans are read with getShort and any
     * non-zero value counts as true, so a stored 0 gives false and 1 gives true.
     */
    @Override
    public DeviceSupportInfo readEntity(Cursor cursor, int offset) {
        DeviceSupportInfo entity = new DeviceSupportInfo( //
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // deviceName
                cursor.getShort(offset + 1) != 0, // supportMileage
                cursor.getShort(offset + 2) != 0, // supportAr
                cursor.getLong(offset + 3), // createTime
                cursor.getShort(offset + 4) != 0 // speedUnit
        );
        return entity;
    }

    /**
     * Refills an existing entity in place from the cursor, using the same column offsets as the
     * constructing variant.
     */
    @Override
    public void readEntity(Cursor cursor, DeviceSupportInfo entity, int offset) {
        entity.setDeviceName(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setSupportMileage(cursor.getShort(offset + 1) != 0);
        entity.setSupportAr(cursor.getShort(offset + 2) != 0);
        entity.setCreateTime(cursor.getLong(offset + 3));
        entity.setSpeedUnit(cursor.getShort(offset + 4) != 0);
    }

    /**
     * The key is the text deviceName, not the SQLite rowId, so rowId is ignored and the key
     * already on the entity is returned.
     */
    @Override
    public final String updateKeyAfterInsert(DeviceSupportInfo entity, long rowId) {
        return entity.getDeviceName();
    }

    @Override
    public String getKey(DeviceSupportInfo entity) {
        if (entity != null) {
            return entity.getDeviceName();
        } else {
            return null;
        }
    }

    /**
     * An entity counts as keyed once its deviceName is non-null.
     */
    @Override
    public boolean hasKey(DeviceSupportInfo entity) {
        return entity.getDeviceName() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

}
