/*
 * Maps OTAMessageBean entities to the OTAMESSAGE_BEAN table for greenDAO's AbstractDao, keyed by
 * the text deviceName, so the table holds at most one row per device name. Property ordinals 0 to
 * 4 fix the column order used by createTable, by bindValues (ordinal plus one) and by readEntity
 * (offset plus ordinal). state and type are NOT NULL integers, while board and content are
 * nullable text that round-trips as null.
 */
package com.lornenex.pro.dvr.vantrue.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lornenex.app.lib.device.module.OTAMessageBean;



import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import org.greenrobot.greendao.internal.DaoConfig;

public class OTAMessageBeanDao extends AbstractDao<OTAMessageBean, String> {

    public static final String TABLENAME = "OTAMESSAGE_BEAN";

    /**
     * Properties of entity OTAMessageBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Only deviceName is flagged as the primary key, by the fourth argument true.
         */
        public final static Property deviceName = new Property(0, String.class, "deviceName", true, "DEVICE_NAME");
        public final static Property state = new Property(1, int.class, "state", false, "STATE");
        public final static Property board = new Property(2, String.class, "board", false, "BOARD");
        public final static Property type = new Property(3, int.class, "type", false, "TYPE");
        public final static Property content = new Property(4, String.class, "content", false, "CONTENT");
    }


    public OTAMessageBeanDao(DaoConfig config) {
        super(config);
    }

    public OTAMessageBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // BOARD and CONTENT omit NOT NULL, which matches the null checks in bindValues and
        // readEntity.
        db.execSQL("CREATE TABLE " + constraint + "\"OTAMESSAGE_BEAN\" (" + //
                "\"DEVICE_NAME\" TEXT PRIMARY KEY NOT NULL ," + // 0: deviceName
                "\"STATE\" INTEGER NOT NULL ," + // 1: state
                "\"BOARD\" TEXT," + // 2: board
                "\"TYPE\" INTEGER NOT NULL ," + // 3: type
                "\"CONTENT\" TEXT);"); // 4: content
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"OTAMESSAGE_BEAN\"";
        db.execSQL(sql);
    }

    /**
     * clearBindings resets every parameter first, so a null board or content skipped below stays
     * NULL rather than keeping a previous entity's value. Example: board null and content "x"
     * leave parameter 3 NULL and bind "x" to parameter 5.
     */
    @Override
    public final void bindValues(DatabaseStatement stmt, OTAMessageBean entity) {
        stmt.clearBindings();

        String deviceName = entity.getDeviceName();
        if (deviceName != null) {
            stmt.bindString(1, deviceName);
        }
        // state is an int widened to long for binding; readEntity reads it back with getInt.
        stmt.bindLong(2, entity.getState());

        String board = entity.getBoard();
        if (board != null) {
            stmt.bindString(3, board);
        }
        stmt.bindLong(4, entity.getType());

        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(5, content);
        }
    }

    /**
     * Identical binding for a raw SQLiteStatement; both variants must stay in step with the column
     * order.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, OTAMessageBean entity) {
        stmt.clearBindings();

        String deviceName = entity.getDeviceName();
        if (deviceName != null) {
            stmt.bindString(1, deviceName);
        }
        stmt.bindLong(2, entity.getState());

        String board = entity.getBoard();
        if (board != null) {
            stmt.bindString(3, board);
        }
        stmt.bindLong(4, entity.getType());

        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(5, content);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    /**
     * Builds a new entity from the row at offset. isNull checks run before getString, turning SQL
     * NULL in the text columns into Java null.
     */
    @Override
    public OTAMessageBean readEntity(Cursor cursor, int offset) {
        OTAMessageBean entity = new OTAMessageBean( //
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // deviceName
                cursor.getInt(offset + 1), // state
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // board
                cursor.getInt(offset + 3), // type
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // content
        );
        return entity;
    }

    /**
     * Overwrites every field of an existing entity from the cursor, with the same offsets and null
     * handling as the constructing variant.
     */
    @Override
    public void readEntity(Cursor cursor, OTAMessageBean entity, int offset) {
        entity.setDeviceName(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setState(cursor.getInt(offset + 1));
        entity.setBoard(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setType(cursor.getInt(offset + 3));
        entity.setContent(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
    }

    /**
     * Returns the existing deviceName, because the key is text rather than the SQLite rowId passed
     * in.
     */
    @Override
    public final String updateKeyAfterInsert(OTAMessageBean entity, long rowId) {
        return entity.getDeviceName();
    }

    @Override
    public String getKey(OTAMessageBean entity) {
        if (entity != null) {
            return entity.getDeviceName();
        } else {
            return null;
        }
    }

    /**
     * Reports a key once deviceName is non-null; a message without a device name has no key.
     */
    @Override
    public boolean hasKey(OTAMessageBean entity) {
        return entity.getDeviceName() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

}
