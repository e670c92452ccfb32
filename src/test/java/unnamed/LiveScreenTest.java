package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import xyz.nb9.xptv.MainActivity;

/**
 * The live screen as MainActivity runs it: keys go through MainActivity.dispatchKeyEvent to the
 * controller, the repository's ui state shows the result.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveScreenTest {
    private MainActivity activity;
    private ChannelRepository repository;
    private LivePlaybackController controller;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        repository = activity.stateHolder;
        controller = activity.activeController;
    }

    private void loadChannels(int count) {
        ArrayList channels = new ArrayList();
        for (int i = 1; i <= count; i++) {
            channels.add(new PlaylistChannel("ch" + i, "src", "Channel " + i, "http://127.0.0.1/" + i, "News", null,
                    null, null, null, Collections.emptyList(), "src", "Source", null, null, null,
                    Collections.emptyList(), null, false, null));
        }
        repository.replaceChannels("src", channels, true);
        idle(0);
    }

    private void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private void down(int keyCode) {
        long now = SystemClock.uptimeMillis();
        activity.dispatchKeyEvent(new KeyEvent(now, now, KeyEvent.ACTION_DOWN, keyCode, 0));
    }

    private void up(int keyCode) {
        long now = SystemClock.uptimeMillis();
        activity.dispatchKeyEvent(new KeyEvent(now, now, KeyEvent.ACTION_UP, keyCode, 0));
    }

    private void press(int keyCode) {
        down(keyCode);
        up(keyCode);
    }

    private String playing() {
        PlaylistChannel channel = repository.getUiState().selectedChannel;
        return channel == null ? null : channel.id;
    }

    @Test
    public void menuOpensOnMenuKeyAndAPickedChannelPlays() {
        loadChannels(5);
        press(KeyEvent.KEYCODE_MENU);
        idle(400);
        assertTrue(controller.menuModel.visible);
        PlaylistChannel third = (PlaylistChannel) repository.getUiState().channels.get(2);
        controller.screen.getMenuOverlay().onChannelClicked.invoke(third);
        idle(0);
        assertFalse(controller.menuModel.visible);
        assertEquals("ch3", playing());
    }

    @Test
    public void decoderChoiceInSettingsChangesTheSetting() {
        loadChannels(1);
        repository.setSettingsOpen(true);
        idle(0);
        press(KeyEvent.KEYCODE_DPAD_DOWN);   // nav: playback
        idle(0);
        press(KeyEvent.KEYCODE_DPAD_RIGHT);  // detail: decoder row
        idle(0);
        press(KeyEvent.KEYCODE_ENTER);       // decoder page
        idle(0);
        press(KeyEvent.KEYCODE_DPAD_DOWN);
        press(KeyEvent.KEYCODE_DPAD_DOWN);   // software
        press(KeyEvent.KEYCODE_ENTER);
        idle(0);
        assertEquals(AutoMode.SOFTWARE, repository.getUiState().playbackDecoderMode);
    }

    @Test
    public void typedDigitsSwitchToThatChannel() {
        loadChannels(15);
        press(KeyEvent.KEYCODE_1);
        press(KeyEvent.KEYCODE_2);
        idle(0);
        assertEquals("ch12", playing());
    }

    @Test
    public void aDigitThatCouldStillGrowWaitsThenCommitsAfterThePause() {
        loadChannels(120);
        press(KeyEvent.KEYCODE_0);
        press(KeyEvent.KEYCODE_1);
        idle(0);
        assertNull(playing());
        assertEquals("1", repository.getUiState().channelNumberInputDigits);
        press(KeyEvent.KEYCODE_2);
        idle(0);
        assertNull(playing());
        idle(1300);
        idle(0);
        assertEquals("ch12", playing());
        assertEquals("", repository.getUiState().channelNumberInputDigits);
    }

    @Test
    public void backInTheMenuClosesItAndDownInPlaybackSwitchesChannel() {
        loadChannels(3);
        repository.playChannel((PlaylistChannel) repository.getUiState().channels.get(0), false);
        idle(0);
        press(KeyEvent.KEYCODE_MENU);
        idle(400);
        assertTrue(controller.menuModel.visible);
        press(KeyEvent.KEYCODE_BACK);
        press(KeyEvent.KEYCODE_BACK);
        press(KeyEvent.KEYCODE_BACK);
        idle(0);
        assertFalse(controller.menuModel.visible);
        assertEquals("ch1", playing());
        press(KeyEvent.KEYCODE_DPAD_DOWN);
        idle(0);
        assertEquals("ch2", playing());
    }

    @Test
    public void twoQuickConfirmPressesRunTheDoublePressBinding() {
        loadChannels(3);
        repository.playChannel((PlaylistChannel) repository.getUiState().channels.get(0), false);
        repository.setKeyBinding(new KeyPress(RemoteKey.CONFIRM, PressType.DOUBLE), RemoteAction.NEXT_CHANNEL);
        idle(0);
        press(KeyEvent.KEYCODE_DPAD_CENTER);
        idle(100);
        press(KeyEvent.KEYCODE_DPAD_CENTER);
        idle(400);
        assertEquals("ch2", playing());
    }

    @Test
    public void holdingConfirmRunsTheLongPressBindingAndNoTap() {
        loadChannels(3);
        repository.playChannel((PlaylistChannel) repository.getUiState().channels.get(1), false);
        repository.setKeyBinding(new KeyPress(RemoteKey.CONFIRM, PressType.LONG), RemoteAction.PREVIOUS_CHANNEL);
        idle(0);
        down(KeyEvent.KEYCODE_DPAD_CENTER);
        idle(800);
        up(KeyEvent.KEYCODE_DPAD_CENTER);
        idle(400);
        assertEquals("ch1", playing());
        assertFalse(repository.getUiState().playbackOverlayState.visible);
    }
}
