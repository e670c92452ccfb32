/*
 * Runs a real MainActivity under Robolectric, wraps it in a PlaybackLayout and drives it through
 * selectChannel, commitSwitch and planPreloads. The tests then read the layout's slots and poster
 * controller directly. Every channel comes from the channel helper, so they all share one source
 * id and a loopback stream URL. Each test builds its own activity, so no layout state carries from
 * one test to the next.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import androidx.test.platform.app.InstrumentationRegistry;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import xyz.nb9.xptv.MainActivity;

/**
 * The player layer: a selected channel gets a prepared player, the saved subtitle choice picks its track, neighbours
 * are preloaded, a player error reaches the screen.
 */
@RunWith(RobolectricTestRunner.class)
public class PlaybackLayoutTest {
    /**
     * Runs before each test builds its activity, so the activity is created outside touch mode and
     * focus handling follows the key-driven path.
     */
    @Before
    public void leaveTouchMode() {
        InstrumentationRegistry.getInstrumentation().setInTouchMode(false);   // a TV's window is not in touch mode
    }

    /**
     * Fills only the id, the name and the URL. Every other optional field is null or an empty
     * list, and the source is always "src". For example, channel("b") gives "Channel b" with a URL
     * ending in "/b.m3u8".
     */
    private static PlaylistChannel channel(String id) {
        return new PlaylistChannel(id, "src", "Channel " + id, "http://127.0.0.1:9/" + id + ".m3u8", null, null, null,
                null, null, Collections.emptyList(), "src", "Source", null, null, null, Collections.emptyList(), null,
                false, null);
    }

    @Test
    public void selectingAChannelPreparesAPlayerForIt() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        PlaybackLayout layout = new PlaybackLayout(activity);
        PlaylistChannel a = channel("a");
        layout.selectChannel(a);
        // The selected channel may sit in primarySlot or, when that is null, in activeSlot, so the
        // test accepts either one.
        PlayerSlot slot = layout.primarySlot != null ? layout.primarySlot : layout.activeSlot;
        assertSame(a, slot.channel);
        assertNotNull(slot.engine);
        // The slot's engine type for a plain channel is expected to be MEDIA3, which the next test
        // relies on when it casts the engine.
        assertEquals(PlaybackEngine.MEDIA3, slot.engineType());
    }

    @Test
    public void theSavedSubtitleChoiceSelectsItsTrackAndOffSelectsNone() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        PlaybackLayout layout = new PlaybackLayout(activity);
        layout.selectChannel(channel("a"));
        PlayerSlot slot = layout.primarySlot != null ? layout.primarySlot : layout.activeSlot;
        Media3PlayerController player = (Media3PlayerController) slot.engine;
        // Replaces the track state directly with two text tracks: English at index 0 and Deutsch
        // at index 1. Nothing is selected yet, and the mode is AUTO.
        player.trackInfo = new SubtitleState(Arrays.asList(
                new PlaybackSubtitleTrack(new TrackSignature("1", "en", "English", 0, "text/vtt"), "English", 0, 0),
                new PlaybackSubtitleTrack(new TrackSignature("2", "de", "Deutsch", 0, "text/vtt"), "Deutsch", 1, 0)), null, ProgramMode.AUTO);

        // The saved TRACK choice carries Deutsch's id, language, label and mime type, so the match
        // lands on index 1. The OFF choice that follows carries no track fields and clears the
        // selection to null.
        slot.applySubtitleSelection(new PersistedLineSubtitleSelection("src", "u", ProgramMode.TRACK, "2", "de", "Deutsch", 0, "text/vtt"));
        assertEquals(Integer.valueOf(1), player.trackInfo.selectedIndex);
        slot.applySubtitleSelection(new PersistedLineSubtitleSelection("src", "u", ProgramMode.OFF, null, null, null, 0, null));
        assertNull(player.trackInfo.selectedIndex);
    }

    @Test
    public void anErrorOfTheOnlySourceShowsTheFailure() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        PlaybackLayout layout = new PlaybackLayout(activity);
        // Media3's HLS module is not in the build, so the player fails on this line after prepare().
        layout.selectChannel(channel("a"));
        layout.commitSwitch(layout.primarySlot, false);
        // Idles the main looper until the failure appears. The bound of 100 rounds makes the test
        // fail instead of hanging if the error is never delivered.
        for (int i = 0; i < 100 && !layout.posterController.failureShown; i++) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(layout.posterController.failureShown);
    }

    @Test
    public void neighboursOfTheActiveChannelArePreloaded() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        PlaybackLayout layout = new PlaybackLayout(activity);
        PlaylistChannel a = channel("a"), b = channel("b"), c = channel("c");
        layout.selectChannel(b);
        layout.commitSwitch(layout.primarySlot, false);
        // With b active in the list [a, b, c], its neighbours a and c should each take a slot in
        // PRELOAD state. The loop below counts across all slots, so exactly two must be in that
        // state.
        layout.planPreloads(Arrays.asList(a, b, c), true);
        int preloads = 0;
        for (PlayerSlot slot : layout.slots) {
            if (slot.state == SlotState.PRELOAD) {
                preloads++;
            }
        }
        assertEquals(2, preloads);
    }
}
