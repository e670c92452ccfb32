package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import xyz.nb9.xptv.MainActivity;

/** From the started app: the overlay's feedback button asks for a reason and hands the report to the diagnostics listeners. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackReportTest {
    @Test
    public void submittedFeedbackReachesTheDiagnosticsListeners() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ChannelRepository repository = activity.stateHolder;
        repository.setDiagnosticsConsent(ConsentState.GRANTED);
        PlaylistChannel news = new PlaylistChannel("news", null, "World News", "http://127.0.0.1/news.ts", null, null, null,
                null, null, null, null, null, null, null, null, null, null, null, 33280);
        ArrayList channels = new ArrayList();
        channels.add(news);
        repository.replaceChannels("src", channels, true);
        repository.playChannel(news);
        List reports = new ArrayList();
        AutoCloseable registration = DiagnosticsSource.INSTANCE.addListener(report -> {
            reports.add(report);
            return null;
        });
        try {
            activity.activeController.handleOverlayAction(OverlayAction.FEEDBACK);
            activity.secondaryDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        } finally {
            registration.close();
        }

        assertEquals(1, reports.size());
        DiagnosticsReport report = (DiagnosticsReport) reports.get(0);
        assertEquals("playback_feedback", report.type);
        assertEquals("World News", report.payload.getString("channel"));
        assertEquals("stutter", report.payload.getString("reason"));
    }
}
