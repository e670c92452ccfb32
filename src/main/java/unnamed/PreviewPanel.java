/*
 * Shows a preview card for one channel: a muted player view with an image view stacked over it,
 * and favorite and hide buttons below. bind() is the entry point; it loads the artwork, updates
 * the button labels, then either starts inline playback through startPreview() or releases the
 * player. currentUrl, mode, protocol and source remember what is loaded, so rebinding the same
 * stream with the same mode and protocol leaves playback running. A PlaybackListener on the player
 * is given this panel.
 */
package unnamed;

import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.media3.ui.PlayerView;

import kotlin.text.StringsKt;

import xyz.nb9.xptv.MainActivity;
import xyz.nb9.xptv.R;

public final class PreviewPanel extends LinearLayout {
    public final PlayerPosition player;
    public final IndexedAction callbacks;
    public PlaylistChannel channel;
    /**
     * Stream URL now loaded, or null when nothing plays; bind() compares it to decide whether to
     * restart.
     */
    public String currentUrl;
    public AutoMode mode;
    public Protocol protocol;
    public ResolvedSource source;
    /**
     * Reset to false whenever a stream starts or the panel unbinds; the image view is shown while
     * it is false.
     */
    public boolean videoShown;
    public int retryCount;
    public final PlayerView playerView;
    public final ImageView imageView;
    public final PanelButton favoriteButton;
    public final PanelButton hideButton;

    public PreviewPanel(final MainActivity mainActivity, final IndexedAction callbacks) {
        super(mainActivity);
        this.callbacks = callbacks;
        final VideoTrackSelector trackSelector = new VideoTrackSelector(mainActivity);
        final TrackSelectionParams params = trackSelector.getParameters();
        final TrackSelectionParamsBuilder builder = new TrackSelectionParamsBuilder(params);
        // Caps track selection at 1920 by 1080, so the selector is asked to stay within that size
        // for the preview.
        builder.maxWidth = 1920;
        builder.maxHeight = 1080;
        trackSelector.setParameters(new TrackSelectionParams(builder));
        final PlayerBuilder playerBuilder = new PlayerBuilder(mainActivity);
        playerBuilder.setTrackSelector(trackSelector);
        final PlayerPosition engine = playerBuilder.build();
        engine.setRepeatMode(0);
        engine.setPlayWhenReady(true);
        engine.setVolume(0.0f);
        this.player = engine;
        final View inflate = LayoutInflater.from(mainActivity).inflate(R.layout.view_menu_preview_player_texture, this, false);
        final PlayerView view = (PlayerView)inflate;
        view.setShutterBackgroundColor(-16777216);
        view.setPlayer(engine);
        this.playerView = view;
        (this.imageView = new ImageView(mainActivity)).setScaleType(ImageView.ScaleType.CENTER_CROP);
        this.imageView.setBackgroundColor(-16777216);
        // Visibility 8 is GONE and 0 is VISIBLE throughout; the image and the whole panel start
        // hidden until bind() gets a channel.
        this.imageView.setVisibility(8);
        this.favoriteButton = new PanelButton(mainActivity, R.drawable.ic_tv_rail_favorites);
        this.hideButton = new PanelButton(mainActivity, R.drawable.ic_tv_preview_hide);
        this.mode = AutoMode.AUTO;
        this.protocol = Protocol.UDP;
        this.setOrientation(1);
        this.setPadding(UiHelpers.dp(10), UiHelpers.dp(10), UiHelpers.dp(10), UiHelpers.dp(10));
        this.setBackground(UiHelpers.roundedBackground(ThemePalettes.current.surfaceColor, 14));
        this.setVisibility(8);
        // One listener class serves both buttons, told apart by index 0 for favorite and 1 for
        // hide.
        this.favoriteButton.setOnClickListener(new PreviewClickListener(this, 0));
        this.hideButton.setOnClickListener(new PreviewClickListener(this, 1));
        final FrameLayout frameLayout = new FrameLayout(mainActivity);
        frameLayout.setBackground(UiHelpers.roundedBackground(-16777216, 10));
        frameLayout.addView(view, new FrameLayout.LayoutParams(-1, -1));
        // Added after the player view in the same frame, so the image draws on top of the video.
        frameLayout.addView(this.imageView, new FrameLayout.LayoutParams(-1, -1));
        // The frame spans the full width at 176 dp high; below it a 36 dp row with an 8 dp top
        // margin splits its width equally between the two buttons, with an 8 dp gap.
        this.addView(frameLayout, new LinearLayout.LayoutParams(-1, UiHelpers.dp(176)));
        final LinearLayout linearLayout = new LinearLayout(mainActivity);
        linearLayout.setOrientation(0);
        linearLayout.setGravity(16);
        final LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, UiHelpers.dp(36), 1.0f);
        layoutParams.rightMargin = UiHelpers.dp(8);
        linearLayout.addView(this.favoriteButton, layoutParams);
        linearLayout.addView(this.hideButton, new LinearLayout.LayoutParams(0, UiHelpers.dp(36), 1.0f));
        final LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(-1, UiHelpers.dp(36));
        layoutParams2.topMargin = UiHelpers.dp(8);
        this.addView(linearLayout, layoutParams2);
        final PlaybackListener listener = new PlaybackListener(0, this);
        this.player.listeners.add(listener);
    }
    
    public static void clear(final PreviewPanel previewPanel) {
        previewPanel.bind(null, false, null, true, AutoMode.AUTO, Protocol.UDP);
    }
    
    /**
     * Plays the resolved source's current media; returns without touching the player when there is
     * no source or it yields no media.
     */
    public final void startPreview() {
        final ResolvedSource source = this.source;
        if (source == null) {
            return;
        }
        final ResolvedMedia media = source.media();
        if (media == null) {
            return;
        }
        Analytics.logPlayback("PREVIEW", this.channel, this.mode, media, source.index, source.sources.size());
        final PlayerPosition player = this.player;
        // The player is stopped and emptied before every start, so no earlier item keeps playing.
        player.stop();
        player.clearMediaItems();
        this.videoShown = false;
        // Only the EXOPLAYER backend with format ordinal 0 or 3 plays inline; the other listed
        // ordinals and other backends fall through to hide the player view and show only the
        // image.
        if (media.backend == PlayerBackend.EXOPLAYER) {
            switch (media.format.ordinal()) {
                case 0:
                case 3: {
                    final PlayerView playerView = this.playerView;
                    playerView.setVisibility(0);
                    final ImageView imageView = this.imageView;
                    // videoShown was just set to false, so at this point the image is shown over
                    // the player.
                    final int visibility = this.videoShown ? 8 : 0;
                    imageView.setVisibility(visibility);
                    player.setMediaSource(AppUtils.createMediaSource(null, media, this.protocol, 2097152));
                    player.prepare();
                    player.setPlayWhenReady(true);
                    player.setVolume(0.0f);
                    return;
                }
                case 1:
                case 2:
                case 4:
                case 5:
                case 6:
                case 7:
                    break;
                default:
                    Checks.unreachable();
                    return;
            }
        }
        final PlayerView playerView2 = this.playerView;
        playerView2.setVisibility(8);
        final ImageView imageView2 = this.imageView;
        final int visibility2 = this.videoShown ? 8 : 0;
        imageView2.setVisibility(visibility2);
    }
    
    /**
     * Binds a channel, or unbinds on null. isFavorite picks the favorite text, panelAction marks
     * which button is active, and playPreview with autoMode and protocol decides whether to play
     * inline.
     */
    public final void bind(final PlaylistChannel channel, final boolean isFavorite, final PanelAction panelAction, final boolean playPreview, final AutoMode autoMode, final Protocol protocol) {
        // Reapplied on each bind, so the background uses whatever palette is current.
        this.setBackground(UiHelpers.roundedBackground(ThemePalettes.current.surfaceColor, 14));
        final AutoMode defaultMode = AutoMode.AUTO;
        final Protocol defaultProtocol = Protocol.UDP;
        final ImageView imageView = this.imageView;
        final PlayerView playerView = this.playerView;
        if (channel == null) {
            this.setVisibility(8);
            this.channel = null;
            this.currentUrl = null;
            this.mode = defaultMode;
            this.protocol = defaultProtocol;
            this.source = null;
            this.videoShown = false;
            this.retryCount = 0;
            this.release();
            playerView.setVisibility(8);
            imageView.setVisibility(8);
            return;
        }
        final String streamUrl = channel.streamUrl;
        this.setVisibility(0);
        this.channel = channel;
        final boolean sameUrl = ObjectsUtil.areEqual(this.currentUrl, streamUrl);
        boolean changed;
        // A stream counts as unchanged only when URL, mode and protocol all match; after a
        // non-playing bind currentUrl is null, so a later playing bind with a non-null URL
        // restarts playback.
        if (sameUrl && this.mode == autoMode && this.protocol == protocol) {
            changed = false;
        }
        else {
            changed = true;
        }
        // The image is brought back over the video whenever the stream changes or inline play is
        // off.
        if (changed || !playPreview) {
            this.videoShown = false;
        }
        final ChannelOverride artwork = channel.mediaInfo;
        String imageUrl;
        // The cached preview URL in the channel's media info wins over the channel's own preview
        // URL; a blank or whitespace-only result counts as none.
        if (artwork == null || (imageUrl = artwork.cachedPreviewImageUrl) == null) {
            imageUrl = channel.previewImageUrl;
        }
        String trimmedUrl;
        if (imageUrl == null || (trimmedUrl = StringsKt.trim(imageUrl).toString()) == null || trimmedUrl.length() <= 0) {
            trimmedUrl = null;
        }
        if (trimmedUrl == null) {
            // With no URL the missing preview is logged, and a request with a null tag is still
            // sent to the image view.
            MediaCacheUtils.logEvent("menu_static_preview_unavailable", null, this.channel);
            final Category imageLoader = NullPlaceholder.getImageLoader(imageView.getContext());
            final ImageRequestBuilder imageRequestBuilder = new ImageRequestBuilder(imageView.getContext());
            imageRequestBuilder.tag = null;
            imageRequestBuilder.setImageView(imageView);
            imageLoader.enqueue(imageRequestBuilder.build());
            imageView.setVisibility(!this.videoShown ? 0 : 8);
        }
        else {
            imageView.setVisibility(!this.videoShown ? 0 : 8);
            final long elapsedRealtime = SystemClock.elapsedRealtime();
            final Category imageLoader2 = NullPlaceholder.getImageLoader(imageView.getContext());
            final ImageRequestBuilder imageRequestBuilder2 = new ImageRequestBuilder(imageView.getContext());
            imageRequestBuilder2.tag = trimmedUrl;
            imageRequestBuilder2.setImageView(imageView);
            imageRequestBuilder2.resizeScale = SessionFactory.instance;
            // The tracker gets this panel and the same start time in both marks, taken just before
            // the request is queued.
            final PreviewLoadTracker callback = new PreviewLoadTracker(0);
            callback.payload = this;
            callback.firstMarkMs = elapsedRealtime;
            callback.secondMarkMs = elapsedRealtime;
            imageRequestBuilder2.callback = callback;
            imageLoader2.enqueue(imageRequestBuilder2.build());
        }
        // The favorite label reads unfavorite when the channel is already a favorite; each button
        // shows as active when panelAction names it.
        final String string = this.getContext().getString(isFavorite ? R.string.playback_overlay_unfavorite : R.string.playback_overlay_favorite);
        final boolean favoriteActive = (panelAction == PanelAction.FAVORITE);
        this.favoriteButton.setLabel(string, favoriteActive);
        final String string2 = this.getContext().getString(R.string.playback_overlay_hide_channel);
        final boolean hideActive = (panelAction == PanelAction.HIDE);
        this.hideButton.setLabel(string2, hideActive);
        if (playPreview) {
            if (!changed) {
                return;
            }
            this.currentUrl = streamUrl;
            this.mode = autoMode;
            this.protocol = protocol;
            // Sources are resolved afresh for the channel, and the retry count restarts at zero
            // before playing.
            this.source = SourceResolver.resolve(channel);
            this.retryCount = 0;
            this.startPreview();
            return;
        }
        else {
            this.channel = channel;
            this.currentUrl = null;
            this.mode = defaultMode;
            this.protocol = defaultProtocol;
            this.source = null;
            this.videoShown = false;
            this.retryCount = 0;
            // Not playing inline: state returns to defaults and the player view is hidden, while
            // the image keeps the visibility set above.
            this.release();
            playerView.setVisibility(8);
        }
    }
    
    /**
     * Stops and empties the player and forgets the loaded stream; mode and protocol are left as
     * they are, so callers reset those.
     */
    public final void release() {
        this.currentUrl = null;
        this.source = null;
        this.videoShown = false;
        this.retryCount = 0;
        final PlayerPosition player = this.player;
        player.stop();
        player.clearMediaItems();
        player.setPlayWhenReady(false);
    }
}
