/*
 * Declares the Room database and how it is built. getInstance creates one instance per process
 * from the application context, with the migrations registered. The builder reads this abstract
 * class, and Room supplies the PlaybackDatabase_Impl subclass. Callers reach the tables through
 * playbackStateDao.
 */
package xyz.nb9.xptv.data.playback;

import android.content.Context;

import androidx.room.Room;
import androidx.room.migration.Migration;

import unnamed.CoroutineDispatcher;
import unnamed.DatabaseMigration;
import unnamed.PlaybackStateDao;

/** The app's one Room database: playback state, favourites, hidden channels, channel lists and guides. */
public abstract class PlaybackDatabase extends CoroutineDispatcher {
    public static final String DATABASE_NAME = "xptv_playback.db";
    public static final int FIRST_MIGRATED_VERSION = 23;
    public static final int VERSION = 39;

    private static volatile PlaybackDatabase instance;

    public abstract PlaybackStateDao playbackStateDao();

    /** One migration per version step from 23 to 39; the step's kind is its start version less 21. */
    public static Migration[] migrations() {
        // VERSION minus FIRST_MIGRATED_VERSION gives 16 slots, one per single-version step.
        Migration[] steps = new Migration[VERSION - FIRST_MIGRATED_VERSION];
        for (int from = FIRST_MIGRATED_VERSION; from < VERSION; from++) {
            // For example, slot 0 is 23 to 24 with kind 2, and slot 15 is 38 to 39 with kind 17.
            steps[from - FIRST_MIGRATED_VERSION] = new DatabaseMigration(from, from + 1, from - 21);
        }
        return steps;
    }

    public static PlaybackDatabase getInstance(Context context) {
        // Reads the volatile field once, so the fast path takes no lock after the first build.
        PlaybackDatabase database = instance;
        if (database != null) {
            return database;
        }
        synchronized (PlaybackDatabase.class) {
            // Checked again under the class lock, so two threads racing on the first call still
            // build only one database.
            if (instance == null) {
                // Uses the application context, so the singleton does not hold on to the activity
                // or service that asked first.
                instance = Room.databaseBuilder(context.getApplicationContext(), PlaybackDatabase.class, DATABASE_NAME)
                        .addMigrations(migrations())
                        .build();
            }
            return instance;
        }
    }
}
