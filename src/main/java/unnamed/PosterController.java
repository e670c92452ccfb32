/*
 * Adds three full-size views to the given PlaybackLayout in construction order, so the black
 * backdrop lies lowest, the poster above it and the overlay on top. It keeps flags that mirror
 * what each view shows. Poster and backdrop are toggled directly. The overlay is driven by state:
 * status and failure calls overwrite each other's fields and then hand off to updateVisibility,
 * which recomputes the text and every child's visibility from scratch. The retry and add-source
 * buttons run whatever Job is stored when they are clicked, so those actions can be set or
 * replaced at any time.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * What covers the player slots of a PlaybackLayout while no video shows: a black backdrop, the
 * poster (a channel image or a frame snapshot of the last channel), and an overlay with a status
 * line or a failure with a retry action (and add-source while no source is configured).
 */
public final class PosterController {
    public final PlaybackLayout layout;
    public final View backdrop;
    public final ImageView posterView;
    public final LinearLayout overlay;
    public final TextView statusView;
    public final TextView failureView;
    public final TextView retryButton;
    public final TextView addSourceButton;
    public Bitmap posterBitmap;
    public Job retryAction;
    public Job addSourceAction;
    public boolean posterShown;
    public boolean backdropShown;
    public Integer statusResId;
    public boolean failureShown;
    public TelemetryReport failureReport;
    /** Whether the ui state has a source; set by the controller. */
    public boolean sourcesConfigured;

    /**
     * Every view is created GONE, so nothing covers the player slots until a show method or
     * updateVisibility runs.
     */
    public PosterController(PlaybackLayout layout) {
        this.layout = layout;
        Context context = layout.getContext();
        backdrop = new View(context);
        backdrop.setBackgroundColor(0xFF000000);
        backdrop.setVisibility(View.GONE);
        // -1 is MATCH_PARENT for both sides, and adding order sets drawing order, so the backdrop
        // goes in first to sit beneath the poster and overlay.
        layout.addView(backdrop, new FrameLayout.LayoutParams(-1, -1));
        posterView = new ImageView(context);
        posterView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        posterView.setVisibility(View.GONE);
        layout.addView(posterView, new FrameLayout.LayoutParams(-1, -1));
        overlay = new LinearLayout(context);
        overlay.setOrientation(LinearLayout.VERTICAL);
        overlay.setGravity(Gravity.CENTER);
        statusView = new TextView(context);
        statusView.setTextColor(0xFFFFFFFF);
        failureView = new TextView(context);
        failureView.setTextColor(0xFFFFFFFF);
        retryButton = new TextView(context);
        retryButton.setTextColor(0xFFFFFFFF);
        retryButton.setText(context.getString(xyz.nb9.xptv.R.string.legal_document_retry));
        retryButton.setFocusable(true);
        retryButton.setOnClickListener(v -> {
            // The field is read on each click rather than captured here, so a Job assigned later
            // is used, and a null one makes the click do nothing.
            Job action = retryAction;
            if (action != null) {
                action.invoke();
            }
        });
        addSourceButton = new TextView(context);
        addSourceButton.setTextColor(0xFFFFFFFF);
        addSourceButton.setText(context.getString(xyz.nb9.xptv.R.string.native_settings_no_sources_detail));
        addSourceButton.setFocusable(true);
        addSourceButton.setOnClickListener(v -> {
            Job action = addSourceAction;
            if (action != null) {
                action.invoke();
            }
        });
        overlay.addView(statusView);
        overlay.addView(failureView);
        overlay.addView(retryButton);
        overlay.addView(addSourceButton);
        // The children keep their own visibility, but hiding the container hides all of them until
        // updateVisibility shows it again.
        overlay.setVisibility(View.GONE);
        layout.addView(overlay, new FrameLayout.LayoutParams(-1, -1));
    }

    /** The poster counts as shown until clearPoster hides its view. */
    public boolean isPosterVisible() {
        // Flag and view are checked together, so a view made GONE directly makes this false even
        // while posterShown stays true.
        return posterShown && posterView.getVisibility() == View.VISIBLE;
    }

    public void showPoster() {
        posterShown = true;
        posterView.setVisibility(View.VISIBLE);
        // The poster is raised first and the overlay after it, so any status or failure text stays
        // drawn above the poster.
        posterView.bringToFront();
        overlay.bringToFront();
    }

    public void showBackdrop() {
        backdropShown = true;
        // Only the backdrop changes; the poster and overlay keep their state.
        backdrop.setVisibility(View.VISIBLE);
    }

    public void hideBackdrop() {
        backdropShown = false;
        backdrop.setVisibility(View.GONE);
    }

    public void showStatus(int resId) {
        // Setting a status drops any failure and its report, so the failure text and both buttons
        // are hidden.
        statusResId = resId;
        failureShown = false;
        failureReport = null;
        updateVisibility();
    }

    public void clearStatus() {
        statusResId = null;
        failureShown = false;
        failureReport = null;
        updateVisibility();
    }

    /** The failure replaces any status; the report's message is shown when there is one. */
    public void showFailure(OverlayState overlay, TelemetryReport report) {
        // Clearing statusResId keeps status and failure exclusive; report may be null, which hides
        // the failure text but still lets the buttons appear.
        statusResId = null;
        failureShown = true;
        failureReport = report;
        updateVisibility();
    }

    /** The status line ("retrying", "switching line") goes once the slot on screen draws again. */
    public void onFirstFrame() {
        clearStatus();
    }

    public void onReady() {
        // Same effect as onFirstFrame: any status or failure is cleared.
        clearStatus();
    }

    /**
     * Changes to retryAction, sourcesConfigured or the layout's addSourceListener only reach the
     * screen when this runs again.
     */
    public void updateVisibility() {
        Context context = layout.getContext();
        if (statusResId != null) {
            // The text is resolved from the resource id on every call, so it follows the context's
            // current strings.
            statusView.setText(context.getString(statusResId));
            statusView.setVisibility(View.VISIBLE);
        } else {
            statusView.setVisibility(View.GONE);
        }
        if (failureShown) {
            TelemetryReport report = failureReport;
            // Message wins over errorCode: a report with message null and errorCode "E42" shows
            // "E42", and a null report gives null, which hides the failure text.
            String message = report != null && report.message != null ? report.message
                    : report != null ? report.errorCode : null;
            failureView.setText(message != null ? message : "");
            failureView.setVisibility(message != null ? View.VISIBLE : View.GONE);
            retryButton.setVisibility(retryAction != null ? View.VISIBLE : View.GONE);
            // Shown only during a failure, and only when the layout has an add-source listener and
            // no source is configured.
            addSourceButton.setVisibility(layout.addSourceListener != null && !sourcesConfigured ? View.VISIBLE : View.GONE);
        } else {
            failureView.setVisibility(View.GONE);
            retryButton.setVisibility(View.GONE);
            addSourceButton.setVisibility(View.GONE);
        }
        // The overlay is visible exactly when there is a status or a failure, and it is raised so
        // it draws above a poster shown earlier.
        boolean overlayShown = statusResId != null || failureShown;
        overlay.setVisibility(overlayShown ? View.VISIBLE : View.GONE);
        if (overlayShown) {
            overlay.bringToFront();
        }
    }
}
