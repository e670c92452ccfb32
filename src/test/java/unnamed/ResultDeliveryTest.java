/*
 * Launches MainActivity's document-picker launcher and feeds a picked document back through
 * Robolectric's shadow activity. It then checks that the launcher's registry no longer holds the
 * key as launched and keeps no pending result for it.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import xyz.nb9.xptv.MainActivity;

/**
 * The document picker that MainActivity's launcher opens hands the picked document to the
 * launcher's callback (SwitchDelegate kind 22), not to a pending slot.
 * Waits for MainActivity to compile (see the androidx-ui report).
 */
@RunWith(RobolectricTestRunner.class)
public class ResultDeliveryTest {
    /**
     * Runs before the activity is built, as in the other activity tests.
     */
    @Before
    public void leaveTouchMode() {
        InstrumentationRegistry.getInstrumentation().setInTouchMode(false);   // a TV's window is not in touch mode
    }

    @Test
    public void pickedDocumentReachesTheLaunchersCallback() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ActivityLauncher launcher = activity.localSourcePlaylistLauncher;
        // The shadow activity records this launch, and the next line reads it back to get the
        // intent the picker was started with.
        launcher.launch(MainActivity.mimeTypes);
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, started.intent.getAction());
        // While the picker is open, the launcher's key must be recorded as launched in its
        // registry.
        assertTrue(launcher.registry.launchedKeys.contains(launcher.key));

        // Returns RESULT_OK for the same intent that was started, with a content URI as the picked
        // document.
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://docs/playlist.m3u")));

        // Once the result is delivered, the key leaves launchedKeys and no pending result is
        // stored for it, so the callback consumed the result.
        assertFalse(launcher.registry.launchedKeys.contains(launcher.key));
        assertFalse(launcher.registry.pendingResults.containsKey(launcher.key));
    }
}
