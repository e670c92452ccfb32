package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import xyz.nb9.xptv.data.playback.PlaybackDatabase;

/** Settings, favourites and the last channel survive a restart through the playback database. */
@RunWith(RobolectricTestRunner.class)
public class StateRestartTest {
    private static ChannelRepository repository() {
        return new ChannelRepository(null, null, Collections.emptyList(), new CallbackHolder(17), null, FontSize.MEDIUM,
                ThemeMode.DARK, false, null, null, null, null, null, null, null, new EmptyCallback());
    }

    /** Room refuses database work on the main thread, which is the test's thread here. */
    private static void offMain(Runnable work) throws Exception {
        ExecutorService io = Executors.newSingleThreadExecutor();
        try {
            io.submit(work).get();
        } finally {
            io.shutdown();
        }
    }

    @Test
    public void stateIsKeptAcrossARestart() throws Exception {
        PlaybackStateDao dao = PlaybackDatabase.getInstance(RuntimeEnvironment.getApplication()).playbackStateDao();
        ChannelRepository before = repository();
        PlaylistChannel news = new PlaylistChannel("news", null, "News", "http://127.0.0.1/news.ts", null, null, null,
                null, null, null, null, null, null, null, null, null, null, null, 33280);
        ArrayList channels = new ArrayList();
        channels.add(news);
        before.replaceChannels("src", channels, true);
        before.toggleFavorite("news");
        before.playChannel((PlaylistChannel) ((List) before.getChannelsBySource().get("src")).get(0), true);
        before.setShowChannelPreviewWindow(false);
        offMain(() -> before.saveState(dao));

        ChannelRepository after = repository();
        offMain(() -> after.restoreState(dao));

        assertEquals(List.of("news"), after.getUiState().favoriteChannelIds);
        assertFalse(after.getUiState().showChannelPreviewWindow);
        assertEquals("news", after.getLastPlayed().channelId);
        assertEquals("src", after.getUiState().selectedSourceId);
    }
}
