/*
 * Builds and drives the single screen as a FrameLayout whose child order is its stacking order,
 * since later children draw over earlier ones. Each LiveTvUiState goes to showChannelInfo, which
 * compares it with the channel last bound in channelInfo.selectionState and then shows, refreshes
 * or hides the info card; a posted Runnable hides the card again after a delay. The clock is
 * placed by hand in onLayout from its corner. shouldBypassGlobalTouchGesture reports when a touch
 * belongs to a pane or control rather than to the global gestures.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.Map;

import xyz.nb9.xptv.MainActivity;

/**
 * The one view MainActivity shows. Layers, bottom to top: the player slots, the channel info card
 * and the clock, the playback overlay, the channel menu, the settings pane, and the channel-number
 * and status texts.
 */
public final class NativeScreenView extends FrameLayout {
    public final PlaybackLayout playerLayer;
    public final PlaybackOverlayView playbackOverlay;
    public final ChannelPanelView menuOverlay;
    public final SettingsPane settingsView;
    public final TextView channelNumberView;
    public final TextView statusView;
    public final PreviewCardView channelInfoCard;
    /** Binds the playing channel into channelInfoCard; its selection is the channel the card shows. */
    public final ProgramInfoBinder channelInfo;
    public final DigitalClockView clockView;
    /**
     * One shared instance, so removeCallbacks can cancel the pending hide. It passes a null state,
     * which hides the card but keeps the selection, so the same channel later gives NONE or
     * REFRESH, not SHOW.
     */
    public final Runnable hideChannelInfo = () -> applyChannelInfo(OverlayVisibility.HIDE, null);

    public NativeScreenView(MainActivity activity) {
        super(activity);
        setBackgroundColor(Color.BLACK);
        setFocusable(true);
        setFocusableInTouchMode(true);
        playerLayer = new PlaybackLayout(activity);
        // -1 by -1 fills the parent, so the player slots cover the whole screen; the other
        // full-screen layers use the same.
        addView(playerLayer, new FrameLayout.LayoutParams(-1, -1));
        channelInfoCard = new PreviewCardView(activity);
        channelInfo = new ProgramInfoBinder(new TaggedStateHolder(0, channelInfoCard));
        // Placed first as if no clock shows; applyChannelInfo recomputes the params with the real
        // clock corner on every bind.
        addView(channelInfoCard, cardParams(channelInfoCard.style, ScreenCorner.OFF));
        clockView = new DigitalClockView(activity);
        clockView.setVisibility(View.GONE);
        // clockFrame reads this 120 by 40 dp size back; the position comes from onLayout, not from
        // these params.
        addView(clockView, new FrameLayout.LayoutParams(dp(120), dp(40)));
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
        // 17 is Gravity.CENTER; the line stays under the channel menu and the settings.
        addView(statusView, indexOfChild(menuOverlay), new FrameLayout.LayoutParams(-2, -2, 17));
    }

    /**
     * Scales by screen density and rounds to whole pixels: at density 2.0, dp(32) is 64 px; at
     * 1.5, dp(120) is 180 px.
     */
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
            // Moves the view to the end of the child list, keeping it above every layer, including
            // any raised since.
            channelNumberView.bringToFront();
        }
    }

    /** Shows a status line in the middle of the screen, or hides it for null. */
    public void showStatus(CharSequence text) {
        // Only null hides it; an empty text leaves an empty box showing.
        if (text == null) {
            statusView.setVisibility(View.GONE);
        } else {
            statusView.setText(text);
            statusView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * What the channel info card does for a state: SHOW a newly selected channel, REFRESH the
     * shown channel when its data or the style changed, HIDE when no channel is selected, and NONE
     * when nothing it shows changed.
     */
    public OverlayVisibility channelInfoCommand(LiveTvUiState state) {
        // Switching from channel A to B gives a new key and so SHOW. The same channel arriving as
        // a new object after its data changed, or in another style, gives REFRESH. The same object
        // in the same style gives NONE.
        PlaylistChannel channel = state.selectedChannel;
        SelectedProgramState shown = channelInfo.selectionState;
        if (channel == null) {
            return shown.selectedChannel != null ? OverlayVisibility.HIDE : OverlayVisibility.NONE;
        }
        // After a HIDE that cleared the selection, selectedKey is null and never equals a key, so
        // the next channel shows afresh.
        if (!Assertions3.keyOf(channel).equals(shown.selectedKey)) {
            return OverlayVisibility.SHOW;
        }
        return channel != shown.selectedChannel || state.channelInfoStyle != channelInfoCard.style ? OverlayVisibility.REFRESH
                : OverlayVisibility.NONE;
    }

    public void showChannelInfo(LiveTvUiState state) {
        applyChannelInfo(channelInfoCommand(state), state);
    }

    /**
     * Runs a card command. SHOW binds the playing channel (its number in the list, name, now and
     * next, progress) afresh in the state's style and hides it again after the overlay's delay;
     * REFRESH rebinds it only while it shows, from the titles cached by that showing.
     */
    public void applyChannelInfo(OverlayVisibility command, LiveTvUiState state) {
        SelectedProgramState shown = channelInfo.selectionState;
        switch (command) {
            case SHOW:
                channelInfoCard.setVisibility(View.VISIBLE);
                // Removing first restarts the delay on each SHOW instead of queuing several hides.
                removeCallbacks(hideChannelInfo);
                postDelayed(hideChannelInfo, LivePlaybackController.OVERLAY_HIDE_DELAY_MS);
                ((Map) channelInfo.programCache.overlayCache).clear();
                // fall through
            case REFRESH: {
                // SHOW and REFRESH need a non-null state with a selected channel, since both are
                // dereferenced here and below.
                PlaylistChannel channel = state.selectedChannel;
                shown.selectedChannel = channel;
                shown.selectedKey = Assertions3.keyOf(channel);
                int index = PanelState.indexOf(state.channels, channel.id);
                // 1-based position in the list: index 0 gives "1", and a channel not in the list
                // gives null.
                channelInfo.timeSlot = index >= 0 ? String.valueOf(index + 1) : null;
                channelInfo.channelInfos = state.sourceRuntimeStateById;
                channelInfoCard.setStyle(state.channelInfoStyle);
                channelInfoCard.setLayoutParams(cardParams(state.channelInfoStyle, state.clockPosition));
                channelInfo.refresh();
                break;
            }
            case HIDE:
                channelInfoCard.setVisibility(View.GONE);
                // The timed hide passes a null state and leaves the selection in place; only a
                // HIDE that comes with a real state clears it.
                if (state != null) {
                    shown.selectedChannel = null;
                    shown.selectedKey = null;
                }
                break;
            default:
                break;
        }
    }

    /**
     * The card in the top right corner, 360 dp wide at most (its details column takes the width left
     * beside the artwork), or as a bar along the bottom; clear of a clock on that side.
     */
    private FrameLayout.LayoutParams cardParams(OverlayPosition style, ScreenCorner clock) {
        boolean bar = style == OverlayPosition.BOTTOM_BAR;
        boolean clockBeside = bar ? clock == ScreenCorner.BOTTOM_LEFT || clock == ScreenCorner.BOTTOM_RIGHT : clock == ScreenCorner.TOP_RIGHT;
        // The clock sits 32 dp in and is 40 dp tall, so it ends 72 dp from the edge, and 88 dp on
        // the side facing it leaves a 16 dp gap. A corner card only meets a top-right clock, and a
        // bar only a bottom one.
        int clear = dp(clockBeside ? 88 : 32);
        // 80 is Gravity.BOTTOM; 8388661 is Gravity.TOP | Gravity.END.
        int width = bar ? -1 : Math.min(dp(360), getResources().getDisplayMetrics().widthPixels - dp(64));
        // The corner card is at most 360 dp and never wider than the screen less two 32 dp
        // margins: a screen 320 px wide at density 1 gives min(360, 256) = 256 px. The bar fills
        // the width (-1), and the height wraps (-2).
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, -2, bar ? 80 : 8388661);
        params.setMargins(dp(32), bar ? dp(32) : clear, dp(32), bar ? clear : dp(32));
        return params;
    }

    /** Shows the clock in the corner with the time now in the format, ticking each second; OFF hides it. */
    public void showClock(ScreenCorner corner, TimeFormat format) {
        // Returns early when nothing changed, so repeated calls do not rerun the tick or the
        // layout.
        if (corner == clockView.blinkMode && format == clockView.timeFormat) {
            return;
        }
        boolean moved = corner != clockView.blinkMode;
        clockView.blinkMode = corner;
        clockView.timeFormat = format;
        clockView.setVisibility(corner == ScreenCorner.OFF ? View.GONE : View.VISIBLE);
        clockView.tickRunnable.run();
        // Only a new corner needs layout, because onLayout places the clock from blinkMode; a new
        // format only changes the text.
        if (moved) {
            requestLayout();
        }
    }

    /** The clock's frame in the corner of a screen of this size, 32 dp in from both edges; null with OFF. */
    public ClockOverlayFrame clockFrame(ScreenCorner corner, int width, int height) {
        if (corner == ScreenCorner.OFF) {
            return null;
        }
        int clockWidth = clockView.getLayoutParams().width;
        int clockHeight = clockView.getLayoutParams().height;
        boolean right = corner == ScreenCorner.TOP_RIGHT || corner == ScreenCorner.BOTTOM_RIGHT;
        boolean bottom = corner == ScreenCorner.BOTTOM_LEFT || corner == ScreenCorner.BOTTOM_RIGHT;
        // At density 1 on a 1920 by 1080 screen with BOTTOM_RIGHT: left is 1920 - 32 - 120 = 1768
        // and top is 1080 - 32 - 40 = 1008.
        return new ClockOverlayFrame(right ? width - dp(32) - clockWidth : dp(32), bottom ? height - dp(32) - clockHeight : dp(32),
                clockWidth, clockHeight);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // FrameLayout first places every child by its gravity; the clock is then moved to its
        // frame, overriding that placement. With OFF there is no frame, and the hidden clock stays
        // as it is.
        super.onLayout(changed, left, top, right, bottom);
        ClockOverlayFrame frame = clockFrame(clockView.blinkMode, right - left, bottom - top);
        if (frame != null) {
            clockView.layout(frame.left, frame.top, frame.left + frame.width, frame.top + frame.height);
        }
    }

    /**
     * Global swipe and tap gestures are left out while a touch lands on something that handles
     * touches itself: the settings pane, or a shown menu or overlay control under the finger.
     */
    public boolean shouldBypassGlobalTouchGesture(MotionEvent event) {
        // A visible settings pane or an open choice popup claims any touch before any coordinates
        // are tested.
        if (settingsView.getVisibility() == View.VISIBLE) {
            return true;
        }
        if (playbackOverlay.getChoicePopupVisible()) {
            return true;
        }
        int x = (int) event.getRawX();
        int y = (int) event.getRawY();
        // Overlay controls count only while the overlay is shown; the menu row counts whenever
        // isShown holds for it.
        return hits(menuOverlay.contentRow, x, y) || (playbackOverlay.overlayVisible && hitsChild(playbackOverlay, x, y));
    }

    private static boolean hitsChild(FrameLayout parent, int x, int y) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // Only direct children that take clicks or focus count; nested views are not searched.
            if (child.isClickable() || child.isFocusable()) {
                if (hits(child, x, y)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static boolean hits(View view, int x, int y) {
        // isShown is false when the view or any ancestor is not visible, so a hidden menu never
        // matches.
        if (view == null || !view.isShown()) {
            return false;
        }
        Rect bounds = new Rect();
        view.getGlobalVisibleRect(bounds);
        return bounds.contains(x, y);
    }
}
