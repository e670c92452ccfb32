package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import xyz.nb9.xptv.MainActivity;
import xyz.nb9.xptv.data.playback.PlaybackDatabase;

/**
 * Settings, favourites and the last channel survive a restart: the app saves them to the playback
 * database when it goes to the background and reads them back when it starts.
 */
@RunWith(RobolectricTestRunner.class)
public class StateRestartTest {
    /** Room refuses database work on the main thread, which is the test's thread here. */
    @After
    public void emptyTheDatabase() throws Exception {
        ExecutorService io = Executors.newSingleThreadExecutor();
        try {
            io.submit(() -> PlaybackDatabase.getInstance(RuntimeEnvironment.getApplication()).clearAllTables()).get();
        } finally {
            io.shutdown();
        }
    }

    @Test
    public void stateIsKeptAcrossARestart() {
        ActivityController<MainActivity> first = Robolectric.buildActivity(MainActivity.class).setup();
        ChannelRepository before = first.get().stateHolder;
        PlaylistChannel news = new PlaylistChannel("news", null, "News", "http://127.0.0.1/news.ts", null, null, null,
                null, null, null, null, null, null, null, null, null, null, null, 33280);
        ArrayList channels = new ArrayList();
        channels.add(news);
        before.replaceChannels("src", channels, true);
        before.toggleFavorite("news");
        before.playChannel((PlaylistChannel) ((List) before.getChannelsBySource().get("src")).get(0), true);
        before.setShowChannelPreviewWindow(false);
        first.pause().stop();

        ChannelRepository after = Robolectric.buildActivity(MainActivity.class).setup().get().stateHolder;

        assertEquals(List.of("news"), after.getUiState().favoriteChannelIds);
        assertFalse(after.getUiState().showChannelPreviewWindow);
        assertEquals("news", after.getLastPlayed().channelId);
        assertEquals("src", after.getUiState().selectedSourceId);
    }
}
