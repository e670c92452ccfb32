package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import xyz.nb9.xptv.MainActivity;

/** From the started app: the overlay's favourite button keeps the channel, and the menu's search box finds one by name. */
@RunWith(RobolectricTestRunner.class)
public class FavouritesSearchTest {
    private static PlaylistChannel channel(String id, String name) {
        return new PlaylistChannel(id, null, name, "http://127.0.0.1/" + id + ".ts", null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, 33280);
    }

    @Test
    public void favouriteButtonAndSearchBox() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ChannelRepository repository = activity.stateHolder;
        LivePlaybackController controller = activity.activeController;
        PlaylistChannel news = channel("news", "World News");
        PlaylistChannel sports = channel("sports", "Sports One");
        ArrayList channels = new ArrayList();
        channels.add(news);
        channels.add(sports);
        repository.replaceChannels("src", channels, true);
        repository.playChannel(news);

        controller.handleOverlayAction(OverlayAction.FAVORITE);
        controller.screen.menuOverlay.searchInput.setText("spo");

        assertEquals(List.of("news"), ids(repository.getUiState().favoriteChannels));
        assertEquals(List.of("sports"), ids(controller.menuModel.searchResults));
    }

    private static List ids(List channels) {
        ArrayList ids = new ArrayList();
        for (Object channel : channels) {
            ids.add(((PlaylistChannel) channel).id);
        }
        return ids;
    }
}
