/*
 * Maps UserActionInfo objects to rows of USER_ACTION_INFO and back for greenDAO. The Properties
 * ordinals, CREATE TABLE columns, bind indexes and cursor offsets follow one order (id, cmd,
 * content, state, create time), so all four change together. The key is the primitive id in _id,
 * which is always bound on insert.
 */
package com.lornenex.app.lib.device.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lornenex.app.lib.device.module.UserActionInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "USER_ACTION_INFO": the commands the user triggered.
 */
public class UserActionInfoDao extends AbstractDao<UserActionInfo, Long> {

    public static final String TABLENAME = "USER_ACTION_INFO";

    public static class Properties {
        /**
         * Ordinal 0 is the key column _id; each ordinal plus one gives the property's bind index.
         */
        public final static Property Id = new Property(0, long.class, "id", true, "_id");
        public final static Property Cmd = new Property(1, String.class, "cmd", false, "CMD");
        public final static Property Content = new Property(2, String.class, "content", false, "CONTENT");
        public final static Property State = new Property(3, int.class, "state", false, "STATE");
        public final static Property CreateTime = new Property(4, long.class, "createTime", false, "CREATE_TIME");
    }

    public UserActionInfoDao(DaoConfig config) {
        super(config);
    }

    public UserActionInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // CMD and CONTENT may be NULL; STATE and CREATE_TIME are NOT NULL, matching their
        // primitive getters.
        db.execSQL("CREATE TABLE " + constraint + "\"USER_ACTION_INFO\" (" +
                "\"_id\" INTEGER PRIMARY KEY NOT NULL," +
                "\"CMD\" TEXT," +
                "\"CONTENT\" TEXT," +
                "\"STATE\" INTEGER NOT NULL," +
                "\"CREATE_TIME\" INTEGER NOT NULL);");
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER_ACTION_INFO\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, UserActionInfo entity) {
        // Clearing first leaves a null cmd or content as NULL instead of the previous action's
        // text.
        stmt.clearBindings();
        // Because the id is always bound, an action with id 0 is stored as _id 0, and a second
        // insert with the same id fails the primary key.
        stmt.bindLong(1, entity.getId());
        String cmd = entity.getCmd();
        if (cmd != null) {
            stmt.bindString(2, cmd);
        }
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(3, content);
        }
        stmt.bindLong(4, entity.getState());
        // CREATE_TIME is bound as the long it is given; no unit or conversion is applied here.
        stmt.bindLong(5, entity.getCreateTime());
    }

    /**
     * Mirrors the overload above for a raw Android statement; both must keep the same indexes.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, UserActionInfo entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getId());
        String cmd = entity.getCmd();
        if (cmd != null) {
            stmt.bindString(2, cmd);
        }
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(3, content);
        }
        stmt.bindLong(4, entity.getState());
        stmt.bindLong(5, entity.getCreateTime());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.getLong(offset + 0);
    }

    @Override
    public UserActionInfo readEntity(Cursor cursor, int offset) {
        UserActionInfo entity = new UserActionInfo();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, UserActionInfo entity, int offset) {
        entity.setId(cursor.getLong(offset + 0));
        entity.setCmd(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setContent(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setState(cursor.getInt(offset + 3));
        entity.setCreateTime(cursor.getLong(offset + 4));
    }

    @Override
    protected final Long updateKeyAfterInsert(UserActionInfo entity, long rowId) {
        // Writes the row id back into the entity; for this table it equals the bound id, e.g. 12
        // stays 12.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(UserActionInfo entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(UserActionInfo entity) {
        // True for every entity because a primitive id is always present, so greenDAO's save takes
        // the update path for every UserActionInfo.
        return true;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
