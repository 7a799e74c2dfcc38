package com.github.yuweiguocn.library.greendao;

import android.database.Cursor;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * Small working replacement for GreenDaoUpgradeHelper's MigrationHelper (not served by the
 * registry), with the one call the schema helpers make. migrate keeps the rows of the listed DAOs'
 * tables across a schema change: each table is copied to a temp table, all tables are dropped and
 * created again through the listener, then the columns that the old and new table share are
 * copied back (a new NOT NULL column gets 0 or '') and the temp tables dropped.
 */
public final class MigrationHelper {

    public interface ReCreateAllTableListener {
        void onCreateAllTables(Database db, boolean ifNotExists);

        void onDropAllTables(Database db, boolean ifExists);
    }

    private MigrationHelper() {
    }

    @SafeVarargs
    public static void migrate(Database db, ReCreateAllTableListener listener,
            Class<? extends AbstractDao<?, ?>>... daoClasses) {
        List<String> tables = new ArrayList<>();
        for (Class<? extends AbstractDao<?, ?>> daoClass : daoClasses) {
            String table = new DaoConfig(db, daoClass).tablename;
            tables.add(table);
            db.execSQL("DROP TABLE IF EXISTS \"" + table + "_TEMP\"");
            if (tableExists(db, table)) {
                db.execSQL("CREATE TABLE \"" + table + "_TEMP\" AS SELECT * FROM \"" + table + "\"");
            }
        }
        listener.onDropAllTables(db, true);
        listener.onCreateAllTables(db, false);
        for (String table : tables) {
            String temp = table + "_TEMP";
            if (!tableExists(db, temp)) {
                continue;
            }
            List<String> oldColumns = columns(db, temp);
            StringBuilder into = new StringBuilder();
            StringBuilder values = new StringBuilder();
            try (Cursor info = db.rawQuery("PRAGMA table_info(\"" + table + "\")", null)) {
                while (info.moveToNext()) {
                    String column = info.getString(1);
                    String value;
                    if (oldColumns.contains(column)) {
                        value = '"' + column + '"';
                    } else if (info.getInt(3) == 1 && info.isNull(4) && info.getInt(5) == 0) {
                        // A new NOT NULL column without default gets the empty value of its type.
                        value = info.getString(2).equalsIgnoreCase("TEXT") ? "''" : "0";
                    } else {
                        continue;
                    }
                    into.append(into.length() > 0 ? "," : "").append('"').append(column).append('"');
                    values.append(values.length() > 0 ? "," : "").append(value);
                }
            }
            if (into.length() > 0) {
                db.execSQL("INSERT INTO \"" + table + "\" (" + into + ") SELECT " + values
                        + " FROM \"" + temp + "\"");
            }
            db.execSQL("DROP TABLE \"" + temp + "\"");
        }
    }

    private static boolean tableExists(Database db, String table) {
        try (Cursor cursor = db.rawQuery(
                "SELECT COUNT(*) FROM sqlite_master WHERE type = 'table' AND name = ?",
                new String[]{table})) {
            return cursor.moveToFirst() && cursor.getInt(0) > 0;
        }
    }

    private static List<String> columns(Database db, String table) {
        List<String> names = new ArrayList<>();
        try (Cursor cursor = db.rawQuery("SELECT * FROM \"" + table + "\" LIMIT 0", null)) {
            for (String name : cursor.getColumnNames()) {
                names.add(name);
            }
        }
        return names;
    }
}
