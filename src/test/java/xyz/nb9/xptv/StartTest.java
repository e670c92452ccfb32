/*
 * Builds MainActivity, idles the main looper, and then checks several things in order. The active
 * controller's screen must be attached to the window, and the default uncaught handler must be a
 * CrashReportHandler that keeps the handler before it. A crash on a named thread must be logged
 * under the tag XPTV. Two back presses in a row must first keep the activity and then finish it.
 */
package xyz.nb9.xptv;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import unnamed.CrashReportHandler;

/**
 * The start: MainActivity shows the live screen and its crash handler logs uncaught exceptions, chained
 * to the handler before it; the first back press only warns, the second exits.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Before
    public void leaveTouchMode() {
        InstrumentationRegistry.getInstrumentation().setInTouchMode(false);   // a TV's window is not in touch mode
    }

    @Test
    public void startsOnTheHomeScreenAndASecondBackPressExits() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(activity.activeController);
        assertTrue(activity.activeController.screen.isAttachedToWindow());
        assertNotNull(((CrashReportHandler) Thread.getDefaultUncaughtExceptionHandler()).defaultHandler);
        // The thread has its own name so its log entry can be told apart.
        Thread crashing = new Thread(() -> {
            throw new IllegalStateException("test crash");
        }, "crashing");
        crashing.start();
        // join() returns only after the thread has died, and the uncaught handler runs on that
        // thread before it dies, so the log is complete here.
        crashing.join();
        // The message names the crashing thread in quotes, which ties the entry to this thread.
        assertTrue(ShadowLog.getLogsForTag("XPTV").stream().anyMatch(log -> log.msg.contains("thread=\"crashing\"")));

        // The first press must not finish the activity; the second press, straight after, must.
        activity.handleBackPress();
        assertFalse(activity.isFinishing());
        activity.handleBackPress();
        assertTrue(activity.isFinishing());
    }
}
