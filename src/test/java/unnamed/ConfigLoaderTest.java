package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.test.core.app.ApplicationProvider;

import java.util.Collections;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The saved playback state as ConfigLoader reads it back at start. */
@RunWith(RobolectricTestRunner.class)
public class ConfigLoaderTest {
    private static PlaybackState load(PlaybackStateRepository repository) throws InterruptedException {
        return (PlaybackState) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> new ConfigLoader(repository).load(continuation));
    }

    private static PlaybackStateEntity settings(String keymapJson) {
        return new PlaybackStateEntity(0, null, true, false, false, true, true, "OFF", "TWENTY_FOUR_HOUR", "TOP_RIGHT",
                null, null, null, null, true, "", 86400000L, false, "DISABLED", false, "AUTO", true, "UDP", keymapJson);
    }

    @Test
    public void aSavedKeymapIsReadBack() throws InterruptedException {
        PlaybackStateRepository repository = new PlaybackStateRepository(ApplicationProvider.getApplicationContext(), new SnapshotCache());
        KeyPress press = new KeyPress(RemoteKey.values()[0], PressType.values()[0]);
        KeyBindings saved = new KeyBindings(Collections.singletonMap(press, RemoteAction.values()[0]), false, true);
        repository.getDao().savePlaybackState(settings(saved.toJson()));

        KeyBindings loaded = load(repository).playbackKeymapSettings;

        assertEquals(RemoteAction.values()[0], loaded.overrides.get(press));
        assertTrue(loaded.reverseUpDown);
    }

    @Test
    public void aSettingsRowWithoutEpgSourcesKeepsTheGuideListEmpty() throws InterruptedException {
        PlaybackStateRepository repository = new PlaybackStateRepository(ApplicationProvider.getApplicationContext(), new SnapshotCache());
        repository.getDao().savePlaybackState(settings(null));

        assertEquals(0, load(repository).defaultEpgConfigs.size());
    }
}
