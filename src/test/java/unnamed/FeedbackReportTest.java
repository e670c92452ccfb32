/*
 * Starts MainActivity playing one channel named "World News", then sends feedback by running the
 * overlay's FEEDBACK action and clicking the positive button of the reason dialog. Each report is
 * caught in two ways: by a listener on the shared DiagnosticsSource, which is removed when its try
 * block ends, and by counting the pending telemetry events saved in AppPreferences.
 * startPlayingNews empties that pending list after startup, so both counts start at zero. The main
 * looper must be idled after each click, so that posted work runs before the listener is removed
 * and before the asserts.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import androidx.test.platform.app.InstrumentationRegistry;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import xyz.nb9.xptv.MainActivity;

/**
 * From the started app: the overlay's feedback button asks for a reason and hands the report to the diagnostics
 * listeners, and the app keeps it as a pending telemetry event; without consent the report waits for the consent
 * question and goes out only once it is allowed, which turns the settings' diagnostics row on at once.
 */
@RunWith(RobolectricTestRunner.class)
public class FeedbackReportTest {
    @Before
    public void leaveTouchMode() {
        InstrumentationRegistry.getInstrumentation().setInTouchMode(false);   // a TV's window is not in touch mode
    }

    @Test
    public void submittedFeedbackReachesTheDiagnosticsListeners() throws Exception {
        MainActivity activity = startPlayingNews();
        activity.stateHolder.setDiagnosticsConsent(ConsentState.GRANTED);
        List reports = new ArrayList();
        // The try block closes the registration, so this listener never stays on the shared source
        // after the test. sendFeedback idles the looper inside the block, so the report is already
        // delivered when the asserts below run.
        try (AutoCloseable registration = DiagnosticsSource.INSTANCE.addListener(report -> reports.add(report))) {
            sendFeedback(activity);
        }

        assertEquals(1, reports.size());
        assertEquals(1, keptFeedback());
        DiagnosticsReport report = (DiagnosticsReport) reports.get(0);
        // The reason "stutter" is sent without choosing anything in the dialog, so these asserts
        // also fix the dialog's preselected reason.
        assertEquals("playback_feedback", report.type);
        assertEquals("World News", report.payload.getString("channel"));
        assertEquals("stutter", report.payload.getString("reason"));
    }

    @Test
    public void withoutConsentTheReportWaitsForTheConsentQuestion() throws Exception {
        MainActivity activity = startPlayingNews();
        // Diagnostics were turned down before.
        if (activity.diagnosticsConsentDialog != null) {
            activity.diagnosticsConsentDialog.dismiss();
        }
        activity.stateHolder.setDiagnosticsConsent(ConsentState.DISABLED);
        List reports = new ArrayList();
        try (AutoCloseable registration = DiagnosticsSource.INSTANCE.addListener(report -> reports.add(report))) {
            sendFeedback(activity);
            // With consent DISABLED, neither the listener nor the pending list sees anything until
            // the question is answered.
            assertTrue(reports.isEmpty());
            assertEquals(0, keptFeedback());
            assertTrue(activity.diagnosticsConsentDialog.isShowing());

            activity.diagnosticsConsentDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // Idles before the registration closes, so the held report, sent once consent is
            // given, still reaches this listener.
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals(1, reports.size());
        assertEquals(1, keptFeedback());
        // Moves the settings to the app-update section, whose panel is then built from the current
        // ui state.
        activity.activeController.screen.getSettingsView().onActionRequested.onAction(new SelectHomeItem(SectionKind.APP_UPDATE));
        SettingsItem diagnostics = null;
        for (Object row : SettingsModels.buildPanel(activity, activity.stateHolder.getUiState(), "").rows) {
            // Keeps the last row with that id. If no row matches, diagnostics stays null and the
            // assert below fails with a NullPointerException, not a false.
            diagnostics = ((SettingsItem) row).id.equals("update.diagnostics") ? (SettingsItem) row : diagnostics;
        }
        assertTrue(diagnostics.checked);
    }

    /** Feedback events in the app's pending telemetry list. */
    private static long keptFeedback() {
        // Pending events are stored as JSON strings, so feedback is counted by matching its type
        // field as text.
        return new AppPreferences(DiagnosticsManager.preferences).loadPendingEvents().stream()
                .filter(event -> ((String) event).contains("\"type\":\"playback_feedback\"")).count();
    }

    private static MainActivity startPlayingNews() {
        // setup() runs create, start and resume. The idle then runs the startup work posted to the
        // main looper before the pending list is cleared below, so startup events cannot be
        // counted as feedback.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        new AppPreferences(DiagnosticsManager.preferences).savePendingEvents(new ArrayList());
        ChannelRepository repository = activity.stateHolder;
        PlaylistChannel news = new PlaylistChannel("news", null, "World News", "http://127.0.0.1/news.ts", null, null, null,
                null, null, null, null, null, null, null, null, null, null, null, 33280);
        ArrayList channels = new ArrayList();
        channels.add(news);
        // Installs the single channel as source "src"'s list before it is played, so the overlay
        // has a current channel to report on.
        repository.replaceChannels("src", channels, true);
        repository.playChannel(news);
        return activity;
    }

    private static void sendFeedback(MainActivity activity) {
        // The FEEDBACK action opens the reason dialog as secondaryDialog. Its positive button
        // submits the report.
        activity.activeController.handleOverlayAction(OverlayAction.FEEDBACK);
        activity.secondaryDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
