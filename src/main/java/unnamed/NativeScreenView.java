package unnamed;

import android.graphics.Color;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import xyz.nb9.xptv.MainActivity;

/**
 * The one view MainActivity shows. Layers, bottom to top: the player slots, the playback
 * overlay, the channel menu, the settings pane, and the channel-number and status texts.
 */
public final class NativeScreenView extends FrameLayout {
    public final PlaybackLayout playerLayer;
    public final PlaybackOverlayView playbackOverlay;
    public final ChannelPanelView menuOverlay;
    public final SettingsPane settingsView;
    public final TextView channelNumberView;
    public final TextView statusView;

    public NativeScreenView(MainActivity activity) {
        super(activity);
        setBackgroundColor(Color.BLACK);
        setFocusable(true);
        setFocusableInTouchMode(true);
        playerLayer = new PlaybackLayout(activity);
        addView(playerLayer, new FrameLayout.LayoutParams(-1, -1));
        playbackOverlay = new PlaybackOverlayView(activity);
        addView(playbackOverlay, new FrameLayout.LayoutParams(-1, -1));
        menuOverlay = new ChannelPanelView(activity);
        menuOverlay.setVisibility(View.GONE);
        addView(menuOverlay, new FrameLayout.LayoutParams(-1, -1));
        settingsView = new SettingsPane(activity);
        addView(settingsView, new FrameLayout.LayoutParams(-1, -1));

        channelNumberView = new TextView(activity);
        channelNumberView.setTextColor(Color.WHITE);
        channelNumberView.setTextSize(40.0f);
        channelNumberView.setBackgroundColor(0x99000000);
        channelNumberView.setPadding(dp(20), dp(8), dp(20), dp(8));
        channelNumberView.setVisibility(View.GONE);
        // 8388661 is Gravity.TOP | Gravity.END: the typed number shows in the top right corner.
        FrameLayout.LayoutParams numberParams = new FrameLayout.LayoutParams(-2, -2, 8388661);
        numberParams.topMargin = dp(32);
        numberParams.rightMargin = dp(32);
        addView(channelNumberView, numberParams);

        statusView = new TextView(activity);
        statusView.setTextColor(Color.WHITE);
        statusView.setTextSize(18.0f);
        statusView.setBackgroundColor(0xCC000000);
        statusView.setPadding(dp(24), dp(16), dp(24), dp(16));
        statusView.setVisibility(View.GONE);
        // 17 is Gravity.CENTER.
        addView(statusView, new FrameLayout.LayoutParams(-2, -2, 17));
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    public PlaybackLayout getPlayerLayer() {
        return playerLayer;
    }

    public PlaybackOverlayView getPlaybackOverlay() {
        return playbackOverlay;
    }

    public ChannelPanelView getMenuOverlay() {
        return menuOverlay;
    }

    public SettingsPane getSettingsView() {
        return settingsView;
    }

    /** Shows the typed channel number, or hides it for an empty text. */
    public void showChannelNumber(String text) {
        if (text == null || text.isEmpty()) {
            channelNumberView.setVisibility(View.GONE);
            channelNumberView.setText("");
        } else {
            channelNumberView.setText(text);
            channelNumberView.setVisibility(View.VISIBLE);
            channelNumberView.bringToFront();
        }
    }

    /** Shows a status line in the middle of the screen, or hides it for null. */
    public void showStatus(CharSequence text) {
        if (text == null) {
            statusView.setVisibility(View.GONE);
        } else {
            statusView.setText(text);
            statusView.setVisibility(View.VISIBLE);
            statusView.bringToFront();
        }
    }

    /**
     * Global swipe and tap gestures are left out while a touch lands on something that handles
     * touches itself: the settings pane, or a shown menu or overlay control under the finger.
     */
    public boolean shouldBypassGlobalTouchGesture(MotionEvent event) {
        if (settingsView.getVisibility() == View.VISIBLE) {
            return true;
        }
        if (playbackOverlay.getChoicePopupVisible()) {
            return true;
        }
        int x = (int) event.getRawX();
        int y = (int) event.getRawY();
        return hits(menuOverlay.contentRow, x, y) || (playbackOverlay.overlayVisible && hitsChild(playbackOverlay, x, y));
    }

    private static boolean hitsChild(FrameLayout parent, int x, int y) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (child.isClickable() || child.isFocusable()) {
                if (hits(child, x, y)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static boolean hits(View view, int x, int y) {
        if (view == null || !view.isShown()) {
            return false;
        }
        Rect bounds = new Rect();
        view.getGlobalVisibleRect(bounds);
        return bounds.contains(x, y);
    }
}
