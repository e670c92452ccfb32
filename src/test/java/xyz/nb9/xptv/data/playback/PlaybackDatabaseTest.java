/*
 * Exercises the Room playback database in a file named playback-test.db, opened by open, which
 * also records the instance so tearDown can close it. All database calls go through offMain, a
 * single worker thread whose future the test blocks on, so results and exceptions come back to the
 * test. Tests write, close, reopen with a new builder and compare what they read, so only data
 * kept in the file counts. One test plants a hand-made older schema to check that the registered
 * migrations carry its rows up to the current version.
 */
package xyz.nb9.xptv.data.playback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import androidx.room.Room;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.PlaylistChannelEntity;
import unnamed.FavoriteChannelEntity;
import unnamed.PlaybackDatabaseOpenDelegate;
import unnamed.PlaybackStateDao;
import unnamed.PlaybackStateEntity;
import unnamed.StreamDto;
import unnamed.SupportConnection;

/** The playback database on Android's SQLite: its tables, and what it keeps across closing and reopening. */
@RunWith(RobolectricTestRunner.class)
public class PlaybackDatabaseTest {
    /**
     * A fixed file name; every open() uses the same path, so the file planted by the migration
     * test is the one Room opens.
     */
    private static final String NAME = "playback-test.db";
    /**
     * One worker thread, so database calls run in the order they were submitted; tearDown shuts it
     * down.
     */
    private final ExecutorService io = Executors.newSingleThreadExecutor();
    private PlaybackDatabase database;

    private PlaybackDatabase open() {
        Context context = RuntimeEnvironment.getApplication();
        // Each call builds a new instance and overwrites database, so tearDown closes only the
        // latest; tests close earlier ones themselves before reopening.
        database = Room.databaseBuilder(context, PlaybackDatabase.class, NAME)
                .addMigrations(PlaybackDatabase.migrations())
                .build();
        return database;
    }

    /** Room refuses database work on the main thread, which is the test's thread here. */
    private <T> T offMain(Callable<T> work) throws Exception {
        // get() blocks the test and rethrows failures wrapped in an ExecutionException.
        return io.submit(work).get();
    }

    @After
    public void tearDown() {
        if (database != null) {
            database.close();
        }
        io.shutdown();
    }

    @Test
    public void createdTablesValidate() throws Exception {
        PlaybackDatabase db = open();
        // Runs the generated schema check against the live connection; isValid holds when the
        // created tables match what Room expects.
        boolean valid = offMain(() -> new PlaybackDatabaseOpenDelegate((PlaybackDatabase_Impl) db)
                .onValidateSchema(new SupportConnection(db.getOpenHelper().getWritableDatabase())).isValid);
        assertTrue(valid);
    }

    /** A version-23 database whose favourites lack the position column keeps its rows and opens at 39. */
    @Test
    public void olderDatabaseIsMigrated() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Creates the databases folder so SQLite can create the file before Room has ever opened
        // it.
        context.getDatabasePath(NAME).getParentFile().mkdirs();
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath(NAME), null);
        // A favourites table without the position column, with one row to show that rows survive
        // migration.
        old.execSQL("CREATE TABLE `favorite_channels` (`sourceId` TEXT NOT NULL, `streamUrl` TEXT NOT NULL, `channelId` TEXT NOT NULL, `name` TEXT NOT NULL, PRIMARY KEY(`sourceId`, `streamUrl`, `channelId`))");
        old.execSQL("INSERT INTO `favorite_channels` VALUES ('src-1', 'http://127.0.0.1/one.m3u8', 'one', 'One')");
        // Marks the file at the first version the migrations start from, so opening must walk them
        // from there up to VERSION.
        old.setVersion(PlaybackDatabase.FIRST_MIGRATED_VERSION);
        old.close();

        List<StreamDto> favourites = offMain(() -> open().playbackStateDao().loadFavorites());
        assertEquals("one", favourites.get(0).channelId);
        // The file's version after opening equals PlaybackDatabase.VERSION, so the migrations
        // reached the end.
        assertEquals(PlaybackDatabase.VERSION, (int) offMain(() -> database.getOpenHelper().getReadableDatabase().getVersion()));
    }

    @Test
    public void playbackStateSurvivesReopening() throws Exception {
        // The four nulls are the last-played fields; saveLastPlayed fills them, as the expected
        // row below shows.
        PlaybackStateEntity state = new PlaybackStateEntity(0, "src-1", true, false, true, true, false, "TOP_LEFT", "TWELVE_HOUR",
                "TOP_RIGHT", null, null, null, null, true, "https://epg.example/guide.xml", 3_600_000L, true, "ADJACENT", false,
                "HARDWARE", true, "TCP", "{\"version\":2}");
        PlaybackStateDao dao = open().playbackStateDao();
        offMain(() -> {
            dao.savePlaybackState(state);
            dao.saveLastPlayed("src-1", "http://127.0.0.1/one.m3u8", "one", "Channel One");
            return null;
        });
        // Closing first makes the next read come from the file through a new instance.
        database.close();

        PlaybackStateEntity loaded = offMain(() -> open().playbackStateDao().loadSettings());
        // Equal to the saved row except the last-played fields, which now hold the source, URL, id
        // and name given to saveLastPlayed.
        assertEquals(new PlaybackStateEntity(0, "src-1", true, false, true, true, false, "TOP_LEFT", "TWELVE_HOUR", "TOP_RIGHT",
                "src-1", "http://127.0.0.1/one.m3u8", "one", "Channel One", true, "https://epg.example/guide.xml", 3_600_000L,
                true, "ADJACENT", false, "HARDWARE", true, "TCP", "{\"version\":2}"), loaded);
    }

    @Test
    public void favouritesAndChannelListSurviveReopening() throws Exception {
        // Listed as two then one, and the load is expected to return them in that order.
        List<FavoriteChannelEntity> favourites = Arrays.asList(
                new FavoriteChannelEntity(0, "src-1", "http://127.0.0.1/two.m3u8", "two", "Two"),
                new FavoriteChannelEntity(1, "src-1", "http://127.0.0.1/one.m3u8", "one", "One"));
        List<PlaylistChannelEntity> channels = Arrays.asList(
                new PlaylistChannelEntity("src-1", "one", "src-1", "tvg-one", "One", "http://127.0.0.1/one.m3u8", "News", null, null, null,
                        null, null, null, null, null, null, null, null, 0),
                new PlaylistChannelEntity("src-1", "two", "src-1", null, "Two", "http://127.0.0.1/two.m3u8", "Sport", null, null, null,
                        null, null, null, null, "HLS", 1, "[]", null, 1));
        PlaybackStateDao dao = open().playbackStateDao();
        offMain(() -> {
            dao.insertFavoriteChannels(favourites);
            dao.insertChannels(channels);
            return null;
        });
        database.close();

        PlaybackStateDao reopened = open().playbackStateDao();
        List<StreamDto> loadedFavourites = offMain(reopened::loadFavorites);
        List<PlaylistChannelEntity> loadedChannels = offMain(() -> reopened.getChannels("src-1"));
        assertEquals(Arrays.asList("two", "one"), Arrays.asList(loadedFavourites.get(0).channelId, loadedFavourites.get(1).channelId));
        // Whole-entity equality, nulls and trailing numbers included, so every column must survive
        // the round trip.
        assertEquals(channels, loadedChannels);
    }
}
