/*
 * Extends Media3's PlayerView with a chosen fit mode and a flag for a surface kept ready.
 * setVideoScaleMode stores the mode and turns it into a forced aspect ratio plus one of
 * PlayerView's resize modes. A ratio of 0 means no forced shape.
 */
package xyz.nb9.xptv.feature.live;

import android.content.Context;
import android.util.AttributeSet;

import androidx.media3.ui.PlayerView;

import unnamed.FitMode;

/**
 * The app's player view for the Media3 path: a PlayerView whose video fits, fills or is stretched
 * to the screen, or is shown at a fixed 4:3 or 16:9 shape, as the user picks.
 */
public class XptvPlayerView extends PlayerView {
    /**
     * Starts at FIT, which setVideoScaleMode handles in its default branch.
     */
    public FitMode fitMode = FitMode.FIT;
    /**
     * Set only by prepareSurface and never cleared here.
     */
    public boolean surfacePrepared;

    public XptvPlayerView(Context context) {
        super(context);
    }

    public XptvPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Keeps the video surface alive while the view is hidden, so a later player can show at once. */
    public void prepareSurface() {
        surfacePrepared = true;
        getVideoSurfaceView().setVisibility(VISIBLE);
    }

    public void setVideoScaleMode(FitMode mode) {
        this.fitMode = mode;
        // Matches on the constant's name, so renaming a FitMode constant silently sends it to the
        // default branch.
        switch (mode.name()) {
            case "FILL":
                forcedAspectRatio = 0f;
                // ZOOM keeps the video's shape and crops it to fill the view.
                setResizeMode(RESIZE_MODE_ZOOM);
                break;
            case "STRETCH":
                forcedAspectRatio = 0f;
                // FILL stretches the video to the view's exact size, distorting its shape.
                setResizeMode(RESIZE_MODE_FILL);
                break;
            case "RATIO_16_9":
                // 16/9 is about 1.778; FIT then letterboxes that shape inside the view.
                forcedAspectRatio = 16f / 9f;
                setResizeMode(RESIZE_MODE_FIT);
                break;
            case "RATIO_4_3":
                forcedAspectRatio = 4f / 3f;
                setResizeMode(RESIZE_MODE_FIT);
                break;
            default:
                // FIT and any name not listed get no forced ratio and show the whole picture
                // inside the view.
                forcedAspectRatio = 0f;
                setResizeMode(RESIZE_MODE_FIT);
                break;
        }
    }
}
