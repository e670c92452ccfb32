package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import androidx.test.core.app.ApplicationProvider;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import xyz.nb9.xptv.data.playback.PlaybackDatabase;

/** Settings, favourites and the last channel survive a restart through the playback database. */
@RunWith(RobolectricTestRunner.class)
public class StateRestartTest {
    private static ChannelRepository repository() {
        return new ChannelRepository(null, null, Collections.emptyList(), new CallbackHolder(17), null, FontSize.MEDIUM,
                ThemeMode.DARK, false, null, null, null, null, null, null, null, new EmptyCallback());
    }

    @Test
    public void stateIsKeptAcrossARestart() {
        PlaybackStateDao dao = PlaybackDatabase.getInstance(ApplicationProvider.getApplicationContext()).playbackStateDao();
        ChannelRepository before = repository();
        PlaylistChannel news = new PlaylistChannel("news", null, "News", "http://127.0.0.1/news.ts", null, null, null,
                null, null, null, null, null, null, null, null, null, null, null, 33280);
        ArrayList channels = new ArrayList();
        channels.add(news);
        before.replaceChannels("src", channels, true);
        before.toggleFavorite("news");
        before.playChannel((PlaylistChannel) ((List) before.getChannelsBySource().get("src")).get(0), true);
        before.setShowChannelPreviewWindow(false);
        before.saveState(dao);

        ChannelRepository after = repository();
        after.restoreState(dao);

        assertEquals(List.of("news"), after.getUiState().favoriteChannelIds);
        assertFalse(after.getUiState().showChannelPreviewWindow);
        assertEquals("news", after.getLastPlayed().channelId);
        assertEquals("src", after.getUiState().selectedSourceId);
    }
}
