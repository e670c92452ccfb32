/*
 * Builds and drives a bottom-anchored overlay for live TV playback. It shows a channel title, a
 * horizontal programme list or an empty placeholder, a timeline row with start and end times and a
 * display-only seek bar, a row of action buttons, a pinned media-info panel and a centred choice
 * popup. The constructor creates and stacks every child once, and bind maps a LiveTvUiState plus
 * audio and subtitle state onto them on each call, setting visibility, labels, highlight state and
 * bottom margins. The picker methods fill the shared choicePopup and store the matching
 * choiceCallback. Whether the whole view shows is recomputed by updateVisibility from
 * overlayVisible, pinned and the popup's state.
 */
package unnamed;

import static unnamed.StatsReporter.dp;
import static unnamed.StatsReporter.roundedBackground;

import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.time.ZonedDateTime;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;
import xyz.nb9.xptv.MainActivity;
import xyz.nb9.xptv.R;

/**
 * Every child is a public final field created in the constructor, so these references never
 * change; later calls change only their contents, visibility and the margins held in the
 * LayoutParams fields.
 */
public final class PlaybackOverlayView extends FrameLayout {

    public final TextView titleView;
    public final RecyclerView listView;
    /**
     * Adapter for listView; bind replaces its rows, selectedIndex and programmeList flag and then
     * calls refresh, so those three must be set together before refresh.
     */
    public final LineListAdapter lineAdapter = new LineListAdapter();
    public final TextView emptyView;
    public final SeekBar progressBar;
    public final TextView startTimeView;
    public final TextView endTimeView;
    public final LinearLayout infoRow;
    public final PlaybackActionButton sourcesButton;
    public final PlaybackActionButton audioButton;
    public final PlaybackActionButton subtitlesButton;
    public final PlaybackActionButton favoriteButton;
    public final PlaybackActionButton hideChannelButton;
    public final PlaybackActionButton aspectButton;
    public final PlaybackActionButton feedbackButton;
    public final PlaybackActionButton mediaInfoButton;
    public final PlaybackActionButton menuButton;
    public final MediaInfoOverlay programmeInfoView;
    public final ChoicePopupView choicePopup;
    public final LinearLayout actionRow;
    /**
     * These LayoutParams are kept so bind can change their bottom margins and reapply them when
     * the timeline row appears or disappears; each uses bottom gravity, so the margin is the
     * height of everything stacked beneath that child.
     */
    public final LayoutParams titleParams;
    public final LayoutParams listParams;
    public final LayoutParams emptyParams;
    public final LayoutParams infoParams;
    public final LayoutParams actionParams;

    /**
     * Mirrors OverlayState.visible from the last bind; together with pinned and the popup's
     * visibility it decides the result of updateVisibility.
     */
    public boolean overlayVisible;
    /**
     * When true, bind shows programmeInfoView and updateProgramInfo fills it, and the whole view
     * stays visible even while the overlay rows are hidden.
     */
    public boolean pinned;
    /**
     * Tri-state cache of whether the timeline row was last laid out: null means not yet laid out
     * for this showing, so the next visible bind always applies margins; bind sets it back to null
     * whenever the overlay hides.
     */
    public Boolean liveIndicatorShown;
    /**
     * Colours last used to build the progress drawable, null until the first build; bind compares
     * them with the palette so the drawable is rebuilt only when a colour changes.
     */
    public Integer lastPlayedColor;
    public Integer lastProgressColor;
    /**
     * Thumb colour cached apart from the rail colours, because the thumb depends on progressColor
     * alone.
     */
    public Integer lastThumbColor;
    /**
     * Callbacks are only stored and exposed through the accessors in this class; the click and
     * choice handlers built here receive this view.
     */
    public ActionCallback onActionClicked;
    public NoArgFunction onAutomaticSubtitlesSelected;
    public ActionCallback onSubtitleTrackSelected;
    public NoArgFunction onSubtitlesDisabled;
    public ActionCallback onAudioTrackSelected;
    /**
     * Handler for whichever picker currently fills choicePopup; set when a picker opens and
     * cleared to null when the same picker is closed by a second press.
     */
    public ActionCallback choiceCallback;
    public ActionCallback onVariantSelected;
    /**
     * Called by updateProgramInfo to get the MediaInfoData for the pinned panel; when null the
     * panel is given null.
     */
    public NoArgFunction playbackMediaInfoProvider;

    /**
     * Builds all children with theme colours and fixed dp sizes, attaches them in draw order and
     * leaves the whole view gone until updateVisibility shows it.
     */
    public PlaybackOverlayView(MainActivity activity) {
        super(activity, null);

        this.titleView = new TextView(activity);
        titleView.setTextColor(ThemePalettes.current.textPrimary);
        titleView.setTextSize(18.0f);
        titleView.setGravity(16);
        titleView.setPadding(dp(20), 0, dp(20), 0);
        // The same background and text colour are reapplied at the start of every bind, so palette
        // changes after construction still reach these views.
        titleView.setBackground(roundedBackground(144, 131));

        this.listView = new RecyclerView(activity);
        listView.setAdapter(lineAdapter);
        // Orientation 0 is horizontal, so programme rows scroll sideways inside a fixed 98dp
        // strip.
        listView.setLayoutManager(new LinearLayoutManager(0));
        // With no item animator, adapter refreshes redraw rows at once instead of animating each
        // change.
        listView.setItemAnimator(null);
        listView.setHasFixedSize(true);
        listView.setOverScrollMode(2);
        listView.setPadding(dp(20), 0, dp(20), 0);
        listView.setBackground(roundedBackground(131, 96));

        this.emptyView = new TextView(activity);
        emptyView.setTextColor(ThemePalettes.current.textSecondary);
        emptyView.setTextSize(15.0f);
        emptyView.setGravity(17);
        emptyView.setIncludeFontPadding(false);
        emptyView.setText("");
        emptyView.setPadding(dp(20), 0, dp(20), 0);
        emptyView.setBackground(roundedBackground(131, 96));
        // Starts gone; bind shows it only when the bound channel has no programmes, swapping it
        // with listView.
        emptyView.setVisibility(8);

        this.progressBar = new SeekBar(activity);
        // bind feeds presentation.progress straight into this bar, so that value is on a 0 to 1000
        // scale; for example 250 fills a quarter of the track.
        progressBar.setMax(1000);
        // Not focusable or clickable, so remote navigation skips the bar and it only reports
        // position.
        progressBar.setFocusable(false);
        progressBar.setFocusableInTouchMode(false);
        progressBar.setClickable(false);
        progressBar.setSplitTrack(false);
        progressBar.setPadding(dp(4), 0, dp(4), 0);
        progressBar.setThumbOffset(dp(4));
        // All tints are cleared so the colours come only from the progress and thumb drawables
        // that bind builds.
        progressBar.setProgressTintList(null);
        progressBar.setSecondaryProgressTintList(null);
        progressBar.setProgressBackgroundTintList(null);
        progressBar.setThumbTintList(null);

        this.startTimeView = new TextView(activity);
        startTimeView.setTextSize(12.0f);
        // Start and end labels are aligned toward the outer edges of the row, on either side of
        // the seek bar.
        startTimeView.setGravity(8388627);
        startTimeView.setIncludeFontPadding(false);
        startTimeView.setMaxLines(1);

        this.endTimeView = new TextView(activity);
        endTimeView.setTextSize(12.0f);
        endTimeView.setGravity(8388629);
        endTimeView.setIncludeFontPadding(false);
        endTimeView.setMaxLines(1);

        this.infoRow = new LinearLayout(activity);
        infoRow.setOrientation(0);
        infoRow.setGravity(16);
        infoRow.setPadding(dp(20), 0, dp(20), 0);
        // Two fixed 56dp label columns flank the seek bar, whose weight of 1 with zero width takes
        // all the remaining width of the row.
        infoRow.addView(startTimeView, new LinearLayout.LayoutParams(dp(56), -1));
        infoRow.addView(progressBar, new LinearLayout.LayoutParams(0, -1, 1.0f));
        infoRow.addView(endTimeView, new LinearLayout.LayoutParams(dp(56), -1));

        // Each button is given either a drawable resource or a text glyph, with the other argument
        // null.
        this.sourcesButton = new PlaybackActionButton(activity, R.drawable.ic_tv_rail_sources, null);
        this.audioButton = new PlaybackActionButton(activity, R.drawable.ic_tv_playback_audio, null);
        this.subtitlesButton = new PlaybackActionButton(activity, R.drawable.ic_tv_playback_subtitles, null);
        this.favoriteButton = new PlaybackActionButton(activity, R.drawable.ic_tv_rail_favorites, null);
        this.hideChannelButton = new PlaybackActionButton(activity, null, "\ue8f5");
        this.aspectButton = new PlaybackActionButton(activity, R.drawable.ic_tv_playback_aspect, null);
        this.feedbackButton = new PlaybackActionButton(activity, R.drawable.ic_tv_playback_feedback, null);
        this.mediaInfoButton = new PlaybackActionButton(activity, null, "\ue88e");
        this.menuButton = new PlaybackActionButton(activity, R.drawable.ic_tv_playback_menu, null);

        // Media panel starts gone; bind shows it only while pinned.
        this.programmeInfoView = new MediaInfoOverlay(activity, new IdHandler(11), new IdHandler(12));
        programmeInfoView.setVisibility(8);

        this.choicePopup = new ChoicePopupView(activity);

        this.actionRow = new LinearLayout(activity);
        actionRow.setOrientation(0);
        // Gravity 21 packs the buttons against the right end of the row, centred vertically.
        actionRow.setGravity(21);
        actionRow.setPadding(dp(20), dp(3), dp(20), dp(3));
        actionRow.setBackground(roundedBackground(85, 72));

        // Every button wraps its width at 30dp tall with an 8dp gap to its right; menuButton,
        // added last, has no right margin so the row ends flush against its padding.
        LinearLayout.LayoutParams sourcesParams = new LinearLayout.LayoutParams(-2, dp(30));
        sourcesParams.rightMargin = dp(8);
        actionRow.addView(sourcesButton, sourcesParams);
        LinearLayout.LayoutParams audioParams = new LinearLayout.LayoutParams(-2, dp(30));
        audioParams.rightMargin = dp(8);
        actionRow.addView(audioButton, audioParams);
        LinearLayout.LayoutParams subtitlesParams = new LinearLayout.LayoutParams(-2, dp(30));
        subtitlesParams.rightMargin = dp(8);
        actionRow.addView(subtitlesButton, subtitlesParams);
        LinearLayout.LayoutParams favoriteParams = new LinearLayout.LayoutParams(-2, dp(30));
        favoriteParams.rightMargin = dp(8);
        actionRow.addView(favoriteButton, favoriteParams);
        LinearLayout.LayoutParams hideChannelParams = new LinearLayout.LayoutParams(-2, dp(30));
        hideChannelParams.rightMargin = dp(8);
        actionRow.addView(hideChannelButton, hideChannelParams);
        LinearLayout.LayoutParams aspectParams = new LinearLayout.LayoutParams(-2, dp(30));
        aspectParams.rightMargin = dp(8);
        actionRow.addView(aspectButton, aspectParams);
        LinearLayout.LayoutParams feedbackParams = new LinearLayout.LayoutParams(-2, dp(30));
        feedbackParams.rightMargin = dp(8);
        actionRow.addView(feedbackButton, feedbackParams);
        LinearLayout.LayoutParams mediaInfoParams = new LinearLayout.LayoutParams(-2, dp(30));
        mediaInfoParams.rightMargin = dp(8);
        actionRow.addView(mediaInfoButton, mediaInfoParams);
        actionRow.addView(menuButton, new LinearLayout.LayoutParams(-2, dp(30)));

        // Margins stack the rows upward from the bottom: action row 36dp at 0, info row 32dp at 36
        // (top at 68), list 98dp at 68 (top at 166), title 38dp at 166, each margin being the sum
        // of the heights below it.
        this.titleParams = new LayoutParams(-1, dp(38), 80);
        titleParams.bottomMargin = dp(166);
        this.listParams = new LayoutParams(-1, dp(98), 80);
        listParams.bottomMargin = dp(68);
        this.emptyParams = new LayoutParams(-1, dp(98), 80);
        emptyParams.bottomMargin = dp(68);
        this.infoParams = new LayoutParams(-1, dp(32), 80);
        infoParams.bottomMargin = dp(36);
        this.actionParams = new LayoutParams(-1, dp(36), 80);
        actionParams.bottomMargin = 0;
        // Media panel is 260dp wide, anchored top-start and inset 28dp from both edges.
        LayoutParams mediaParams = new LayoutParams(dp(260), -2, 8388659);
        mediaParams.leftMargin = dp(28);
        mediaParams.topMargin = dp(28);

        // Whole overlay starts gone and is shown only through updateVisibility.
        setVisibility(8);
        // Add order sets the drawing order, so choicePopup, added last, draws above the rows until
        // updateProgramInfo brings the media panel to the front.
        addView(titleView, titleParams);
        addView(listView, listParams);
        addView(emptyView, emptyParams);
        addView(infoRow, infoParams);
        addView(actionRow, actionParams);
        addView(programmeInfoView, mediaParams);
        // Popup is a fixed 420dp square centred in the overlay.
        addView(choicePopup, new LayoutParams(dp(420), dp(420), 17));
        choicePopup.setOnItemSelected(new ChoiceSelectedHandler(13, this));
    }

    /**
     * Visibility 0 is VISIBLE; a popup that is gone or invisible counts as hidden.
     */
    public final boolean getChoicePopupVisible() {
        return choicePopup.getVisibility() == 0;
    }

    public final void updateVisibility() {
        // The view stays visible if any of the three holds; for example overlayVisible false with
        // pinned true leaves only the media panel showing, because bind has hidden the other rows.
        setVisibility(!overlayVisible && !pinned && !getChoicePopupVisible() ? 8 : 0);
    }

    /**
     * Renders the whole overlay from state: theme colours first, then overall visibility, then,
     * while visible, the title, button labels, enabled and highlighted states, the timeline row
     * and the programme list.
     */
    public final void bind(LiveTvUiState uiState, AudioTrackState audioTracks, SubtitleState subtitles) {
        PlaylistChannel channel = uiState.selectedChannel;
        List tracks = audioTracks.tracks;
        List subtitleTracks = subtitles.tracks;
        titleView.setTextColor(ThemePalettes.current.textPrimary);
        titleView.setBackground(roundedBackground(144, 131));
        listView.setBackground(roundedBackground(131, 96));
        emptyView.setTextColor(ThemePalettes.current.textSecondary);
        emptyView.setBackground(roundedBackground(131, 96));
        // infoRow receives its background only here, not in the constructor, so it is unstyled
        // until the first bind.
        infoRow.setBackground(roundedBackground(96, 85));
        actionRow.setBackground(roundedBackground(85, 72));
        programmeInfoView.refreshColors();
        OverlayState overlayState = uiState.playbackOverlayState;
        boolean newOverlay = overlayState.visible;
        OverlayMode overlayMode = overlayState.mode;
        PlaybackTimelineState timeline = overlayState.timeline;
        // overlayVisible must be set before updateVisibility, which reads it.
        overlayVisible = newOverlay;
        updateVisibility();
        // The media panel follows pinned whether or not the overlay rows are visible.
        programmeInfoView.setVisibility(pinned ? 0 : 8);
        if (!newOverlay) {
            titleView.setVisibility(8);
            listView.setVisibility(8);
            emptyView.setVisibility(8);
            infoRow.setVisibility(8);
            actionRow.setVisibility(8);
            // Resetting the layout cache makes the next visible bind recompute the margins
            // whatever it decides.
            liveIndicatorShown = null;
            // No-op unless pinned; otherwise refreshes the media panel even while the rows are
            // hidden.
            updateProgramInfo();
        } else {
            titleView.setVisibility(0);
            actionRow.setVisibility(0);
            programmeInfoView.refreshColors();
            updateProgramInfo();
            String channelName = channel != null ? channel.name : null;
            titleView.setText(channelName == null ? "" : channelName);
            // Variants and the selected variant come from the channel Bits.findPlaybackChannel
            // returns for the selected channel and pending selection, while the title, favourite
            // state and programmes use the selected channel itself.
            PlaylistChannel displayChannel = Bits.findPlaybackChannel(channel, uiState.pendingPlaybackSelection);
            List variants = displayChannel != null ? displayChannel.resolveVariants() : null;
            List resolvedVariants = variants != null ? variants : EmptyItems.INSTANCE;
            // A button is enabled only when there is a choice to make: a channel with exactly one
            // variant, or a single audio track, passes false to bind.
            boolean hasVariants = resolvedVariants.size() > 1;
            boolean hasAudioTracks = tracks.size() > 1;
            boolean noSubtitles = subtitleTracks.isEmpty();
            boolean hasSubtitles = !noSubtitles;
            // A channel without an id is never treated as a favourite.
            boolean isFavorite = channel != null && channel.id != null && uiState.favoriteChannelIds.contains(channel.id);
            OverlayAction selectedAction = overlayState.action;
            boolean actionsVisible = overlayMode == OverlayMode.ACTIONS;
            LineListAdapter adapter = lineAdapter;
            PlaylistVariant selectedVariant = displayChannel != null ? displayChannel.getSelectedVariant() : null;
            String selectedVariantName = selectedVariant != null ? selectedVariant.name : null;
            String variantName = getContext().getString(R.string.playback_overlay_variant_pattern, selectedVariantName == null ? "" : selectedVariantName);
            Integer selectedTrackIndex = audioTracks.selectedIndex;
            // Uses the selected audio track if its index is in range, otherwise the last track;
            // with 3 tracks and selectedIndex 5, getOrNull gives null and track 2 is shown, and an
            // empty list leaves the label empty.
            AudioTrackEntry selectedTrack = selectedTrackIndex != null ? (AudioTrackEntry) CollectionsKt.getOrNull(tracks, selectedTrackIndex.intValue()) : null;
            if (selectedTrack == null) {
                selectedTrack = (AudioTrackEntry) CollectionsKt.lastOrNull(tracks);
            }
            String selectedTrackLabel = selectedTrack != null ? selectedTrack.label : null;
            String audioName = getContext().getString(R.string.playback_overlay_audio_pattern, selectedTrackLabel != null ? selectedTrackLabel : "");
            String subtitleName;
            // Subtitle mode by ordinal: automatic, off, selected track.
            switch (subtitles.mode.ordinal()) {
                case 0:
                    subtitleName = getContext().getString(R.string.playback_subtitle_auto);
                    break;
                case 1:
                    subtitleName = getContext().getString(R.string.playback_subtitle_off);
                    break;
                case 2:
                    Integer selectedSubtitleIndex = subtitles.selectedIndex;
                    PlaybackSubtitleTrack displaySubtitle = selectedSubtitleIndex != null ? (PlaybackSubtitleTrack) CollectionsKt.getOrNull(subtitleTracks, selectedSubtitleIndex.intValue()) : null;
                    // In track mode, a null or out-of-range index falls back to the generic
                    // subtitles string instead of a track label.
                    subtitleName = displaySubtitle != null ? displaySubtitle.displayLabel : getContext().getString(R.string.playback_overlay_subtitles);
                    break;
                default:
                    // An unexpected ordinal returns from bind before any action button or the
                    // timeline is bound.
                    Assertions.noWhenBranchMatched();
                    return;
            }
            String subtitleLabel = getContext().getString(R.string.playback_overlay_subtitle_pattern, subtitleName);
            String favoriteLabel = getContext().getString(isFavorite ? R.string.playback_overlay_unfavorite : R.string.playback_overlay_favorite);

            int aspectStateLabel;
            // Video scale mode by ordinal: fit, crop, stretch, 4:3, 16:9.
            switch (uiState.playbackVideoScaleMode.ordinal()) {
                case 0:
                    aspectStateLabel = R.string.playback_overlay_aspect_fit;
                    break;
                case 1:
                    aspectStateLabel = R.string.playback_overlay_aspect_crop;
                    break;
                case 2:
                    aspectStateLabel = R.string.playback_overlay_aspect_stretch;
                    break;
                case 3:
                    aspectStateLabel = R.string.playback_overlay_aspect_four_three;
                    break;
                case 4:
                    aspectStateLabel = R.string.playback_overlay_aspect_sixteen_nine;
                    break;
                default:
                    // As with subtitles, an unknown scale mode returns before the buttons and
                    // timeline are bound.
                    Assertions.noWhenBranchMatched();
                    return;
            }

            String aspectLabel = getContext().getString(R.string.playback_overlay_aspect_pattern, getContext().getString(aspectStateLabel));
            // The sources, audio and subtitles buttons are forced visible on each bind; the
            // visibility of the other buttons is left untouched here.
            sourcesButton.setVisibility(0);
            // The third argument is true only when the button is enabled, the mode is ACTIONS and
            // the selected action matches; a selected VARIANT with a single variant stays
            // unhighlighted.
            sourcesButton.bind(variantName, hasVariants, hasVariants && overlayMode == OverlayMode.ACTIONS && selectedAction == OverlayAction.VARIANT, new OverlayClickListener(this, 6));
            audioButton.setVisibility(0);
            audioButton.bind(audioName, hasAudioTracks, hasAudioTracks && overlayMode == OverlayMode.ACTIONS && selectedAction == OverlayAction.AUDIO, new OverlayClickListener(this, 7));
            subtitlesButton.setVisibility(0);
            subtitlesButton.bind(subtitleLabel, hasSubtitles, hasSubtitles && overlayMode == OverlayMode.ACTIONS && selectedAction == OverlayAction.SUBTITLE && !noSubtitles, new OverlayClickListener(this, 8));
            // The remaining buttons are enabled whenever a channel is selected, regardless of its
            // variants or tracks.
            favoriteButton.bind(favoriteLabel, channel != null, actionsVisible && selectedAction == OverlayAction.FAVORITE, new OverlayClickListener(this, 0));
            hideChannelButton.bind(getContext().getString(R.string.playback_overlay_hide_channel), channel != null, actionsVisible && selectedAction == OverlayAction.HIDE_CHANNEL, new OverlayClickListener(this, 1));
            aspectButton.bind(aspectLabel, channel != null, actionsVisible && selectedAction == OverlayAction.ASPECT_RATIO, new OverlayClickListener(this, 2));
            feedbackButton.bind(getContext().getString(R.string.playback_overlay_feedback), channel != null, actionsVisible && selectedAction == OverlayAction.FEEDBACK, new OverlayClickListener(this, 3));
            mediaInfoButton.bind(getContext().getString(R.string.playback_overlay_media_info), channel != null, actionsVisible && selectedAction == OverlayAction.MEDIA_INFO, new OverlayClickListener(this, 4));
            // Label is a fixed literal, not a resource; enabled and highlightable only while the
            // timeline can return to live.
            menuButton.bind("Return live", timeline.canReturnToLive, actionsVisible && selectedAction == OverlayAction.RETURN_TO_LIVE && timeline.canReturnToLive, new OverlayClickListener(this, 5));

            // A null presentation means there is no timeline to show, which removes the info row
            // and shifts the rows above it down.
            PlaybackTimelinePresentation presentation = TimelinePresentations.presentationFor(timeline);
            boolean canShowPresentation = presentation != null;
            // Layout is reapplied only when availability flips; the first visible bind compares
            // null with a Boolean and so always applies. Without a presentation the list drops to
            // 36dp, taking the info row's place, and the title to 134 (36 plus 98).
            if (!ObjectsUtil.equals(liveIndicatorShown, canShowPresentation)) {
                liveIndicatorShown = canShowPresentation;
                infoRow.setVisibility(presentation != null ? 0 : 8);
                int listBottomMargin = presentation != null ? dp(68) : dp(36);
                listParams.bottomMargin = listBottomMargin;
                emptyParams.bottomMargin = listBottomMargin;
                titleParams.bottomMargin = dp(presentation != null ? 166 : 134);
                infoParams.bottomMargin = dp(36);
                actionParams.bottomMargin = 0;
                titleView.setLayoutParams(titleParams);
                listView.setLayoutParams(listParams);
                emptyView.setLayoutParams(emptyParams);
                infoRow.setLayoutParams(infoParams);
                actionRow.setLayoutParams(actionParams);
            }
            // Defaults to 0, but is only applied to the bar when a presentation exists.
            int playbackProgress = presentation != null ? presentation.progress : 0;
            boolean hasPresentation = presentation != null;
            if (hasPresentation) {
                boolean timeAxisMode = overlayMode == OverlayMode.TIME_AXIS;
                ColorPalette palette = ThemePalettes.current;
                int timeTextColor = palette.textSecondary;
                int progressColor = palette.progressColor;
                // In TIME_AXIS mode the rail's background layer uses timeAxisColor instead of
                // playedColor, which is what triggers a rebuild when switching modes.
                int indicatorColor = timeAxisMode ? palette.timeAxisColor : palette.playedColor;
                startTimeView.setText(presentation.currentText);
                startTimeView.setTextColor(timeTextColor);
                endTimeView.setText(presentation.durationText);
                endTimeView.setTextColor(timeTextColor);

                // The progress drawable is rebuilt only when its colours change.
                int cacheHit = 0;
                if (lastPlayedColor != null && lastPlayedColor.intValue() == indicatorColor && lastProgressColor != null && lastProgressColor.intValue() == progressColor) {
                    cacheHit = 1;
                }

                // Layer 0 is a solid rail in the indicator colour; layer 1 is a solid
                // progressColor rail clipped horizontally from the start, so its visible width
                // follows the bar's level.
                if (cacheHit == 0) {
                    lastPlayedColor = indicatorColor;
                    lastProgressColor = progressColor;
                    GradientDrawable playedRail = StatsReporter.solidDrawable(indicatorColor, 2);
                    ClipDrawable progressRail = new ClipDrawable(StatsReporter.solidDrawable(progressColor, 2), 8388611, 1);
                    LayerDrawable progressDrawable = new LayerDrawable(new Drawable[]{playedRail, progressRail});
                    // These ids let the SeekBar find which layer is the track background and which
                    // to clip by progress.
                    progressDrawable.setId(0, android.R.id.background);
                    progressDrawable.setId(1, android.R.id.progress);
                    // Both layers are 3dp tall, centred vertically and stretched across the full
                    // width.
                    progressDrawable.setLayerHeight(0, dp(3));
                    progressDrawable.setLayerHeight(1, dp(3));
                    progressDrawable.setLayerGravity(0, 23);
                    progressDrawable.setLayerGravity(1, 23);
                    progressBar.setProgressDrawable(progressDrawable);
                }

                Integer lastThumbTint = lastThumbColor;
                // The 8dp round thumb is rebuilt only when progressColor differs from the cached
                // value.
                if (lastThumbTint == null || lastThumbTint.intValue() != progressColor) {
                    lastThumbColor = progressColor;
                    GradientDrawable thumb = new GradientDrawable();
                    thumb.setShape(1);
                    thumb.setSize(dp(8), dp(8));
                    thumb.setColor(progressColor);
                    progressBar.setThumb(thumb);
                }
                // Progress is updated on every bind, even when the drawables are reused.
                progressBar.setProgress(playbackProgress);
            }
            List programmesList = channel != null ? channel.programmes : null;
            List programmes = programmesList != null ? programmesList : EmptyItems.INSTANCE;
            // With no programmes the adapter is cleared, with selection 0 and programme mode off,
            // and the empty placeholder takes the list's place.
            if (programmes.isEmpty()) {
                adapter.rows = EmptyItems.INSTANCE;
                adapter.selectedIndex = 0;
                adapter.programmeList = false;
                adapter.refresh();
                listView.setVisibility(8);
                emptyView.setVisibility(0);
            } else {
                listView.setVisibility(0);
                emptyView.setVisibility(8);
                Integer initialFocusIndex = overlayState.focusedIndex;
                // A missing focusedIndex selects the first row.
                int selectedIndex = initialFocusIndex != null ? initialFocusIndex.intValue() : 0;
                ZonedDateTime nowPlayingTime = ZonedDateTime.now();
                // Rows are built from the programmes, the current time, the overlay's row filter
                // and the timeline, so rebinding at another time can produce different rows.
                List rows = Bits.buildProgrammeRows(programmes, nowPlayingTime, overlayState.rowFilter, timeline);
                boolean isProgrammeList = overlayMode == OverlayMode.PROGRAMME_LIST;
                adapter.rows = rows;
                adapter.selectedIndex = selectedIndex;
                adapter.programmeList = isProgrammeList;
                adapter.refresh();
                // Scrolling is posted so it runs on a later pass of the UI thread, after the
                // adapter refresh above has been handed to the list.
                listView.post(new ScrollToProgrammeTask(selectedIndex, programmes, this));
            }
        }
    }

    /**
     * Does nothing unless there are at least two tracks; otherwise a press toggles the popup,
     * hiding it and clearing the callback if it is already open for the audio button.
     */
    public final void showAudioTrackPicker(final AudioTrackState audioTracks) {
        if (audioTracks.tracks.size() > 1) {
            if (choicePopup.isShownFor(audioButton)) {
                choiceCallback = null;
                choicePopup.hide();
                updateVisibility();
            } else {
                choiceCallback = new PlayerActionHandler(audioTracks, 14, this);
                String title = getContext().getString(R.string.mobile_action_audio);
                List tracks = audioTracks.tracks;
                // The list is presized to the track count, or 10 when the size cannot be read.
                Collection destination = new ArrayList(CollectionSizes.collectionSizeOrDefault(tracks, 10));
                Iterable iterable = tracks;
                int index = 0;
                for (Object item : iterable) {
                    int itemIndex = index + 1;
                    // Guard that throws if the running index overflows past Integer.MAX_VALUE.
                    if (index < 0) {
                        ListExt.throwIndexOverflow();
                    }
                    AudioTrackEntry track = (AudioTrackEntry) item;
                    Integer selectedIndex = audioTracks.selectedIndex;
                    // Item ids are the track positions as strings; with 3 tracks and selectedIndex
                    // 1 the ids are "0", "1" and "2", and only "1" is marked selected.
                    destination.add(new ChoiceItem(String.valueOf(index), track.label, selectedIndex != null && index == selectedIndex.intValue()));
                    index = itemIndex;
                }
                choicePopup.show(title, (List) destination, audioButton);
                updateVisibility();
            }
        }
    }

    /**
     * Auto, off and each subtitle track, with ids as the choice handler reads them ("subtitle:auto",
     * "subtitle:off", "subtitle:track:<n>"); toggles like the audio picker.
     */
    public final void showSubtitleTrackPicker(final SubtitleState subtitles) {
        if (choicePopup.isShownFor(subtitlesButton)) {
            choiceCallback = null;
            choicePopup.hide();
        } else {
            // Unlike the audio picker there is no size check, so with no tracks the popup lists
            // only the auto and off entries.
            choiceCallback = new PlayerActionHandler(this, 12, subtitles);
            List items = new ArrayList();
            items.add(new ChoiceItem("subtitle:auto", getContext().getString(R.string.playback_subtitle_auto), subtitles.mode == ProgramMode.AUTO));
            items.add(new ChoiceItem("subtitle:off", getContext().getString(R.string.playback_subtitle_off), subtitles.mode == ProgramMode.OFF));
            for (int i = 0; i < subtitles.tracks.size(); i++) {
                // A track is marked only in TRACK mode with selectedIndex equal to its position;
                // for mode TRACK with index 1 only "subtitle:track:1" is marked.
                items.add(new ChoiceItem("subtitle:track:" + i, ((PlaybackSubtitleTrack) subtitles.tracks.get(i)).displayLabel,
                        subtitles.mode == ProgramMode.TRACK && subtitles.selectedIndex != null && subtitles.selectedIndex == i));
            }
            choicePopup.show(getContext().getString(R.string.playback_overlay_subtitles), items, subtitlesButton);
        }
        // Called once after either branch, so closing and opening both recompute overall
        // visibility.
        updateVisibility();
    }

    /**
     * Toggles the variant popup like the audio picker, but without a minimum count; channel must
     * be non-null because its variants are read at once.
     */
    public final void showVariantPicker(final PlaylistChannel channel) {
        if (choicePopup.isShownFor(sourcesButton)) {
            choiceCallback = null;
            choicePopup.hide();
            updateVisibility();
        } else {
            choiceCallback = new PlayerActionHandler(channel, 13, this);
            String title = getContext().getString(R.string.mobile_lines_title);
            List variants = channel.resolveVariants();
            Collection destination = new ArrayList(CollectionSizes.collectionSizeOrDefault(variants, 10));
            Iterable iterable = variants;
            int index = 0;
            int itemIndex = 0;
            for (Object item : iterable) {
                itemIndex = index + 1;
                if (index < 0) {
                    ListExt.throwIndexOverflow();
                }
                PlaylistVariant variant = (PlaylistVariant) item;
                // The mark comes from the channel's selected variant index, and ids are positions
                // as strings, as in the audio picker.
                destination.add(new ChoiceItem(String.valueOf(index), variant.name, index == channel.getSelectedVariantIndex()));
                index = itemIndex;
            }
            choicePopup.show(title, (List) destination, sourcesButton);
            updateVisibility();
        }
    }

    /**
     * Refreshes the pinned media panel from the provider and moves it to the end of the child
     * order so it draws above its siblings, including the popup; returns at once when not pinned.
     */
    public final void updateProgramInfo() {
        if (!pinned) {
            return;
        }
        NoArgFunction provider = playbackMediaInfoProvider;
        programmeInfoView.showMediaInfo(provider != null ? (MediaInfoData) provider.invoke() : null);
        programmeInfoView.bringToFront();
    }

    public final ActionCallback getOnActionClicked() {
        return onActionClicked;
    }

    /**
     * Only replaces the stored callback; no button is rebound until the next bind.
     */
    public final void setOnActionClicked(ActionCallback callback) {
        onActionClicked = callback;
    }

    public final NoArgFunction getPlaybackMediaInfoProvider() {
        return playbackMediaInfoProvider;
    }

    /**
     * A new provider is not consulted until the next updateProgramInfo, which bind triggers while
     * pinned.
     */
    public final void setPlaybackMediaInfoProvider(NoArgFunction provider) {
        playbackMediaInfoProvider = provider;
    }

    public final ActionCallback getOnAudioTrackSelected() {
        return onAudioTrackSelected;
    }

    /**
     * Stores the callback only; the open popup, if any, keeps its current choiceCallback.
     */
    public final void setOnAudioTrackSelected(ActionCallback callback) {
        onAudioTrackSelected = callback;
    }

    public final NoArgFunction getOnAutomaticSubtitlesSelected() {
        return onAutomaticSubtitlesSelected;
    }

    public final void setOnAutomaticSubtitlesSelected(NoArgFunction callback) {
        onAutomaticSubtitlesSelected = callback;
    }

    public final ActionCallback getOnSubtitleTrackSelected() {
        return onSubtitleTrackSelected;
    }

    public final void setOnSubtitleTrackSelected(ActionCallback callback) {
        onSubtitleTrackSelected = callback;
    }

    public final NoArgFunction getOnSubtitlesDisabled() {
        return onSubtitlesDisabled;
    }

    public final void setOnSubtitlesDisabled(NoArgFunction callback) {
        onSubtitlesDisabled = callback;
    }

    public final ActionCallback getOnVariantSelected() {
        return onVariantSelected;
    }

    /**
     * Like the other setters, takes effect for later selections and leaves the bound views
     * unchanged.
     */
    public final void setOnVariantSelected(ActionCallback callback) {
        onVariantSelected = callback;
    }
}
