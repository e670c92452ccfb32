/*
 * Turns a dialog click into a diagnostics report. It reads the selection index and builds a JSON
 * payload from the request's channel and timeline. It then hands the payload to the controller
 * reached through the dialog's context and dismisses the dialog. The dialog must be an AppDialog
 * created with a MainActivity context, or the casts fail.
 */
package unnamed;

import android.content.DialogInterface;

import org.json.JSONException;
import org.json.JSONObject;

import xyz.nb9.xptv.MainActivity;

/**
 * The feedback dialog's submit button (kind 1): sends the checked reason with the channel and the
 * playback mode as a "playback_feedback" report, through the controller's consent step: without
 * consent the report waits for the consent question and leaves once it is allowed.
 */
public final class ButtonClickHandler implements DialogInterface.OnClickListener {
    /** The dialog's reasons in their order: picture abnormal, stutter, no video, no audio, other. */
    public static final String[] REASONS = {"picture_abnormal", "stutter", "no_video", "no_audio", "other"};
    public final SelectionHolder selection;
    public final int kind;
    public final FeedbackRequest request;

    public ButtonClickHandler(SelectionHolder selection, int kind, FeedbackRequest request) {
        this.selection = selection;
        this.kind = kind;
        this.request = request;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        int index = selection.selectedIndex;
        JSONObject payload = new JSONObject();
        try {
            // An index outside the array, such as -1 or 5, falls back to other; index 2 sends
            // no_video.
            payload.put("reason", index >= 0 && index < REASONS.length ? REASONS[index] : "other");
            PlaylistChannel channel = request != null ? request.channel : null;
            // A null request or channel simply leaves the channel and source keys out.
            if (channel != null) {
                payload.put("channel", channel.name);
                payload.put("source", channel.playlistSourceName);
            }
            PlaybackTimelineState timeline = request != null ? request.timeline : null;
            if (timeline != null && timeline.mode != null) {
                payload.put("mode", timeline.mode.name());
            }
        } catch (JSONException e) {
            // Only strings and names are put here, so this is not expected; it is rethrown
            // unchecked.
            throw new IllegalStateException(e);
        }
        MainActivity activity = (MainActivity) ((AppDialog) dialog).params.context;
        activity.activeController.requestConsentForFeedback.invoke(new DiagnosticsReport("playback_feedback", payload));
        dialog.dismiss();
    }
}
