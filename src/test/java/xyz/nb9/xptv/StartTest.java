package xyz.nb9.xptv;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The start: MainActivity shows the live screen; the first back press only warns, the second exits. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void startsOnTheHomeScreenAndASecondBackPressExits() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(activity.activeController);
        assertTrue(activity.activeController.screen.isAttachedToWindow());

        activity.handleBackPress();
        assertFalse(activity.isFinishing());
        activity.handleBackPress();
        assertTrue(activity.isFinishing());
    }
}
