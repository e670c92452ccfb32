package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.framework.FrameworkSQLiteDatabase;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * One step of the playback database's version chain (23 to 39; kind is the step's place in it).
 * What each step changed is not recorded apart, so every step brings the database to the current
 * layout, the one PlaybackDatabaseOpenDelegate creates: a missing table is created; a missing
 * column is added, a NOT NULL one with a zero or empty default for the rows already there; a
 * table whose key columns differ from the current key cannot be altered in place and is rebuilt
 * empty. Rows and columns already in the current layout are kept.
 */
public final class DatabaseMigration extends Migration {
    public final int kind;

    public DatabaseMigration(int startVersion, int endVersion, int kind) {
        super(startVersion, endVersion);
        this.kind = kind;
    }

    @Override
    public void migrate(SupportSQLiteDatabase db) {
        // The layout is rebuilt for every step, so each step compares against the same current
        // schema.
        Map<String, List<Column>> current = currentLayout();
        for (Map.Entry<String, List<Column>> table : current.entrySet()) {
            List<Column> existing = readColumns(db, table.getKey());
            if (existing.isEmpty()) {
                continue;
            }
            // Keys are compared as ordered name lists. An existing key (id) against a current key
            // (channelId, contentKey) differs, so that table is dropped with its rows.
            if (!keyOf(existing).equals(keyOf(table.getValue()))) {
                db.execSQL("DROP TABLE IF EXISTS `" + table.getKey() + "`");
                continue;
            }
            for (Column column : table.getValue()) {
                // Columns are matched by exact, case-sensitive name. The type and nullability of
                // columns already present are not changed.
                if (find(existing, column.name) == null) {
                    // Added columns are never key columns, because any table whose key differs was
                    // already dropped.
                    db.execSQL("ALTER TABLE `" + table.getKey() + "` ADD COLUMN " + column.definition());
                }
            }
        }
        // This has to come after the drops so that the tables dropped above are recreated.
        new PlaybackDatabaseOpenDelegate(null).createAllTables(new SupportConnection(db));
    }

    /** The current tables and columns, read back from a scratch in-memory database the open delegate fills. */
    static Map<String, List<Column>> currentLayout() {
        // create(null) opens an in-memory database. It is closed in finally, so the scratch schema
        // never persists.
        SQLiteDatabase scratch = SQLiteDatabase.create(null);
        try {
            SupportSQLiteDatabase db = new FrameworkSQLiteDatabase(scratch);
            new PlaybackDatabaseOpenDelegate(null).createAllTables(new SupportConnection(db));
            Map<String, List<Column>> layout = new LinkedHashMap<>();
            // LinkedHashMap keeps the order of TABLES, and migrate visits the tables in that
            // order.
            for (String table : xyz.nb9.xptv.data.playback.PlaybackDatabase_Impl.TABLES) {
                layout.put(table, readColumns(db, table));
            }
            return layout;
        } finally {
            scratch.close();
        }
    }

    static List<Column> readColumns(SupportSQLiteDatabase db, String table) {
        ArrayList<Column> columns = new ArrayList<>();
        Cursor cursor = db.query("PRAGMA table_info(`" + table + "`)");
        try {
            int name = cursor.getColumnIndex("name");
            int type = cursor.getColumnIndex("type");
            int notNull = cursor.getColumnIndex("notnull");
            // pk is 0 for a column outside the key and its 1-based place in the key otherwise.
            int pk = cursor.getColumnIndex("pk");
            while (cursor.moveToNext()) {
                columns.add(new Column(cursor.getString(name), cursor.getString(type), cursor.getInt(notNull) != 0, cursor.getInt(pk)));
            }
        } finally {
            cursor.close();
        }
        return columns;
    }

    static Column find(List<Column> columns, String name) {
        for (Column column : columns) {
            if (column.name.equals(name)) {
                return column;
            }
        }
        return null;
    }

    /** Key column names in key order. */
    static List<String> keyOf(List<Column> columns) {
        ArrayList<String> key = new ArrayList<>();
        // The scan runs place by place from 1 and stops at the first place with no column. For
        // example, pk values 2, 0, 1 give the key [third column, first column].
        for (int place = 1; ; place++) {
            String found = null;
            for (Column column : columns) {
                if (column.primaryKeyPosition == place) {
                    found = column.name;
                }
            }
            if (found == null) {
                return key;
            }
            key.add(found);
        }
    }

    static final class Column {
        final String name;
        final String type;
        final boolean notNull;
        final int primaryKeyPosition;

        Column(String name, String type, boolean notNull, int primaryKeyPosition) {
            this.name = name;
            this.type = type;
            this.notNull = notNull;
            this.primaryKeyPosition = primaryKeyPosition;
        }

        String definition() {
            if (!notNull) {
                return "`" + name + "` " + type;
            }
            // SQLite requires a non-null default when it adds a NOT NULL column. A type containing
            // INT, such as INTEGER, gets 0. Any other type, such as TEXT or REAL, gets ''.
            String zero = type.toUpperCase(Locale.ROOT).contains("INT") ? "0" : "''";
            return "`" + name + "` " + type + " NOT NULL DEFAULT " + zero;
        }
    }
}
