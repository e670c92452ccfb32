// Stand-in for WorkManager's generated WorkDatabase_Impl, as the renamed build calls it: the Preference, WorkTag and WorkSpec tables the callers read.
package androidx.work.impl;

import android.database.Cursor;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;

import unnamed.BoundQuery;
import unnamed.Preference;
import unnamed.PreferenceDao;
import unnamed.QueryUtils;
import unnamed.WorkSpec;
import unnamed.WorkSpecDao;
import unnamed.WorkTagDao;

public final class WorkDatabase_Impl extends WorkDatabase {
    public static final String[] TABLES = {"Preference", "WorkTag", "WorkSpec"};

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // Schema version 1 with only the columns the DAOs read; the real WorkSpec table holds many
        // more.
        RoomOpenHelper.Delegate delegate = new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                db.execSQL("CREATE TABLE IF NOT EXISTS `Preference` (`key` TEXT NOT NULL, `long_value` INTEGER, PRIMARY KEY(`key`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `WorkTag` (`tag` TEXT NOT NULL, `work_spec_id` TEXT NOT NULL, PRIMARY KEY(`tag`, `work_spec_id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `WorkSpec` (`id` TEXT NOT NULL, `state` INTEGER NOT NULL, `worker_class_name` TEXT NOT NULL, `requires_charging` INTEGER NOT NULL, `requires_battery_not_low` INTEGER NOT NULL, `requires_storage_not_low` INTEGER NOT NULL, `required_network_type` INTEGER NOT NULL, PRIMARY KEY(`id`))");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                for (String table : TABLES) {
                    db.execSQL("DROP TABLE IF EXISTS `" + table + "`");
                }
            }

            // Empty in this stub; generated Room code runs the registered callbacks' onCreate
            // here.
            @Override
            public void onCreate(SupportSQLiteDatabase db) {
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                mDatabase = db;
                internalInitInvalidationTracker(db);
            }

            // Always reports the schema valid; generated code compares each table with
            // TableInfo.read and fails on a mismatch.
            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        };
        // Uses the fixed string "work" where generated code passes the schema's identity hashes.
        RoomOpenHelper callback = new RoomOpenHelper(config, delegate, "work", "work");
        return config.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(config.context)
                .name(config.name).callback(callback).build());
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        return new InvalidationTracker(this, new HashMap<String, String>(), new HashMap<String, Set<String>>(), TABLES);
    }

    @Override
    public void clearAllTables() {
        // Only deletes rows; generated code also toggles foreign keys and then runs a WAL
        // checkpoint and VACUUM.
        SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        beginTransaction();
        try {
            for (String table : TABLES) {
                db.execSQL("DELETE FROM `" + table + "`");
            }
            setTransactionSuccessful();
        } finally {
            endTransaction();
        }
    }

    /** Room's check that the caller is not on a thread borrowed from a suspending transaction. */
    public void assertNotSuspending() {
        assertNotSuspendingTransaction();
    }

    @Override
    public PreferenceDao preferenceDao() {
        // Builds a new DAO on every call, like the two DAO getters below; generated code caches
        // one instance.
        return new PreferenceDao() {
            @Override
            public Long getLongValue(String key) {
                BoundQuery query = BoundQuery.acquire(1, "SELECT long_value FROM Preference where `key`=?");
                query.bindString(1, key);
                assertNotSuspending();
                Cursor cursor = QueryUtils.query(WorkDatabase_Impl.this, query);
                try {
                    return cursor.moveToFirst() && !cursor.isNull(0) ? cursor.getLong(0) : null;
                } finally {
                    cursor.close();
                    query.release();
                }
            }

            @Override
            public void insertPreference(Preference preference) {
                runInTransaction(() -> getOpenHelper().getWritableDatabase().execSQL(
                        "INSERT OR REPLACE INTO `Preference` (`key`,`long_value`) VALUES (?,?)", new Object[]{preference.key, preference.value}));
            }
        };
    }

    @Override
    public WorkTagDao workTagDao() {
        return workSpecId -> {
            BoundQuery query = BoundQuery.acquire(1, "SELECT DISTINCT tag FROM worktag WHERE work_spec_id=?");
            query.bindString(1, workSpecId);
            assertNotSuspending();
            Cursor cursor = QueryUtils.query(WorkDatabase_Impl.this, query);
            try {
                ArrayList<String> tags = new ArrayList<>(cursor.getCount());
                while (cursor.moveToNext()) {
                    tags.add(cursor.isNull(0) ? null : cursor.getString(0));
                }
                return tags;
            } finally {
                cursor.close();
                query.release();
            }
        };
    }

    @Override
    public WorkSpecDao workSpecDao() {
        return id -> {
            BoundQuery query = BoundQuery.acquire(1, "SELECT * FROM workspec WHERE id=?");
            query.bindString(1, id);
            assertNotSuspending();
            Cursor cursor = QueryUtils.query(WorkDatabase_Impl.this, query);
            try {
                if (!cursor.moveToFirst()) {
                    return null;
                }
                return new WorkSpec(cursor.getString(cursor.getColumnIndexOrThrow("id")),
                        cursor.getString(cursor.getColumnIndexOrThrow("worker_class_name")),
                        cursor.getInt(cursor.getColumnIndexOrThrow("state")),
                        cursor.getInt(cursor.getColumnIndexOrThrow("requires_charging")) != 0,
                        cursor.getInt(cursor.getColumnIndexOrThrow("requires_battery_not_low")) != 0,
                        cursor.getInt(cursor.getColumnIndexOrThrow("requires_storage_not_low")) != 0,
                        cursor.getInt(cursor.getColumnIndexOrThrow("required_network_type")));
            } finally {
                cursor.close();
                query.release();
            }
        };
    }
}
