/*
 * Connects Room's open helper to PlaybackDatabaseOpenDelegate, which does the real table work.
 * Every callback wraps the raw SupportSQLiteDatabase in a SupportConnection before handing it on.
 * The delegate supplies the version and identity hashes that RoomOpenHelper checks. The TABLES
 * list feeds both the invalidation tracker and clearAllTables, so a new table must be added there.
 * The DAO is created lazily, once per database instance.
 */
package xyz.nb9.xptv.data.playback;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;

import unnamed.PlaybackDatabaseOpenDelegate;
import unnamed.PlaybackStateDao;
import unnamed.CoroutineDispatchers;
import unnamed.SupportConnection;
import unnamed.SqliteConnection;
import unnamed.ValidationResult;

/**
 * Room's generated side of PlaybackDatabase. The tables are created, dropped and validated by the
 * PlaybackDatabaseOpenDelegate; Room's RoomOpenHelper drives it.
 */
public final class PlaybackDatabase_Impl extends PlaybackDatabase {
    /**
     * Names every table, in the order clearAllTables deletes them and the invalidation tracker
     * watches them.
     */
    public static final String[] TABLES = {"playback_state", "default_epg_configs", "favorite_channels", "hidden_channels",
            "playlist_channels", "programme_entries", "source_runtime_states", "capability_scan_staging_channels",
            "selected_channel_variants", "selected_channel_video_scale_modes", "selected_line_audio_tracks",
            "selected_line_subtitles", "channel_playback_progress"};

    /**
     * volatile so the unlocked read in playbackStateDao sees a DAO that another thread fully
     * built.
     */
    private volatile PlaybackStateDao playbackStateDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        final PlaybackDatabaseOpenDelegate delegate = new PlaybackDatabaseOpenDelegate(this);
        // The anonymous delegate only translates types, and the schema version comes from the open
        // delegate.
        RoomOpenHelper.Delegate bridge = new RoomOpenHelper.Delegate(delegate.version) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                delegate.createAllTables(new SupportConnection(db));
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                delegate.dropAllTables(new SupportConnection(db));
            }

            @Override
            public void onCreate(SupportSQLiteDatabase db) {
                delegate.onCreate(new SupportConnection(db));
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // Stores the open database on the Room base class before the delegate runs, so
                // work started from delegate.onOpen (the invalidation tracker) finds it set.
                mDatabase = db;
                delegate.onOpen(new SupportConnection(db));
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase db) {
                delegate.onPreMigrate(new SupportConnection(db));
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase db) {
                delegate.onPostMigrate(new SupportConnection(db));
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                ValidationResult result = delegate.onValidateSchema(new SupportConnection(db));
                // Copies the delegate's verdict into Room's type; an invalid result with its
                // expected/found message makes RoomOpenHelper fail the open.
                return new RoomOpenHelper.ValidationResult(result.isValid, result.expectedFoundMsg);
            }
        };
        // Both identity hashes go to RoomOpenHelper, which compares them with the hash stored in
        // the file to detect a schema that changed without a migration.
        RoomOpenHelper callback = new RoomOpenHelper(config, bridge, delegate.identityHash, delegate.legacyIdentityHash);
        SupportSQLiteOpenHelper.Configuration configuration = SupportSQLiteOpenHelper.Configuration.builder(config.context)
                .name(config.name)
                .callback(callback)
                .build();
        // The factory from the configuration builds the helper, so the SQLite implementation is
        // whatever the builder was given.
        return config.sqliteOpenHelperFactory.create(configuration);
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // No shadow tables and no views, so the tracker maps each name in TABLES only to itself.
        return new InvalidationTracker(this, new HashMap<String, String>(), new HashMap<String, java.util.Set<String>>(), TABLES);
    }

    /** Called by the open delegate on every open, to start the invalidation tracker on the connection. */
    public void initInvalidationTracker(SqliteConnection connection) {
        internalInitInvalidationTracker(((SupportConnection) connection).db);
    }

    @Override
    public void clearAllTables() {
        // Room throws here when called on the main thread.
        assertNotMainThread();
        SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        try {
            // All deletes run in one transaction, so either every table is emptied or none is.
            beginTransaction();
            for (String table : TABLES) {
                db.execSQL("DELETE FROM `" + table + "`");
            }
            setTransactionSuccessful();
        } finally {
            // Runs even if a delete throws: the transaction is ended, then a full WAL checkpoint
            // writes the log back before VACUUM.
            endTransaction();
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM cannot run inside a transaction in SQLite, so it is skipped while an outer
            // transaction is still open.
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public PlaybackStateDao playbackStateDao() {
        PlaybackStateDao dao = playbackStateDao;
        if (dao != null) {
            return dao;
        }
        // Locks on this database, so the DAO is built once even if two threads ask at the same
        // time.
        synchronized (this) {
            if (playbackStateDao == null) {
                playbackStateDao = new CoroutineDispatchers(this);
            }
            return playbackStateDao;
        }
    }
}
