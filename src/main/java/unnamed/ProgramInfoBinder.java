/*
 * Fills a preview card with a channel's details: title, media tag line, current and next
 * programme, progress, remaining minutes, an accessibility description and artwork. bindProgram
 * does all of this work. refresh calls it for the selected channel, but only while the card is
 * visible. updateCache stores freshly built tags for the selected channel. Tag strings and overlay
 * content are kept in two maps of the program cache, both keyed by ChannelCacheKey, so a later
 * bind of the same channel reuses them. The filter, progress state, runtime-info map and time slot
 * are public fields that callers set before binding.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.time.Duration;
import java.time.Instant;
import java.time.ZonedDateTime;
import java.time.chrono.ChronoZonedDateTime;
import java.time.format.DateTimeFormatter;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import xyz.nb9.xptv.R;

public final class ProgramInfoBinder {
    /**
     * Its primary object is the preview card view, which refresh checks for visibility and
     * bindProgram fills.
     */
    public final TaggedStateHolder bindingHost;
    /**
     * Holds two LinkedHashMaps keyed by ChannelCacheKey: tagCache for media tag strings and
     * overlayCache for channel overlay content.
     */
    public final CallbackHolder programCache;
    public final SelectedProgramState selectionState;
    /**
     * Runtime state per source, looked up by playlist source id or source id. It starts as an
     * empty map until a caller replaces it.
     */
    public Map channelInfos;
    public String channelTitle;
    public ProgramFilter programFilter;
    public ProgressSource progressState;
    /**
     * Optional text placed before the channel name in the title line and in the artwork caption.
     */
    public String timeSlot;

    public ProgramInfoBinder(TaggedStateHolder bindingHost) {
        this.bindingHost = bindingHost;
        this.programCache = new CallbackHolder(6);
        this.selectionState = new SelectedProgramState(4);
        this.channelInfos = EmptyMapImpl.INSTANCE;
    }

    public final void refresh() {
        PlaylistChannel channel = (PlaylistChannel) this.selectionState.selectedChannel;
        if (channel == null) {
            return;
        }
        // Visibility 0 is View.VISIBLE; a hidden card is left unchanged.
        if (((PreviewCardView) this.bindingHost.primary).getVisibility() == 0) {
            bindProgram(channel);
        }
    }

    public final void bindProgram(PlaylistChannel channel) {
        Pair key = Assertions3.keyOf(channel);
        String name = channel.streamUrl;
        String playlistSourceId = channel.id;
        String sourceId = channel.sourceId;
        String trackSelection = channel.playlistSourceId;
        // Only the channel matching the selected key gets tags built from the current filter and
        // progress state.
        boolean placeholder = key.equals(this.selectionState.selectedKey);
        // The plain tags, built without filter or progress, are the baseline value.
        String fallback = MediaFormatUtils.buildMediaTags(channel, null, null);
        String primaryTags = placeholder ? MediaFormatUtils.buildMediaTags(channel, this.programFilter, this.progressState) : null;
        CallbackHolder maybeUpdate = this.programCache;
        // Tags built from the current filter and progress are cached; otherwise the cached tags are preferred
        if (primaryTags != null && placeholder && (this.programFilter != null || this.progressState != null)) {
            maybeUpdate.getClass();
            ((LinkedHashMap) maybeUpdate.tagCache).put(new ChannelCacheKey(trackSelection, sourceId, playlistSourceId, name), primaryTags);
            fallback = primaryTags;
        } else {
            maybeUpdate.getClass();
            // Cached tags win here. With nothing cached, primary tags built for the selected
            // channel replace the plain ones; otherwise the plain tags stay.
            String cachedTags = (String) ((LinkedHashMap) maybeUpdate.tagCache).get(new ChannelCacheKey(trackSelection, sourceId, playlistSourceId, name));
            if (cachedTags == null) {
                if (primaryTags != null) {
                    fallback = primaryTags;
                }
            } else {
                fallback = cachedTags;
            }
        }
        maybeUpdate.getClass();
        LinkedHashMap cachedChannels = (LinkedHashMap) maybeUpdate.overlayCache;
        // Every cache key takes the channel's playlist source id, source id, id and stream URL in
        // this order, which updateCache also follows, so entries written by either method are
        // found by both.
        ChannelCacheKey cacheKey = new ChannelCacheKey(trackSelection, sourceId, playlistSourceId, name);
        Object overlay = cachedChannels.get(cacheKey);
        // Overlay content is built once per key and then reused for the name, the programme titles
        // and the logo.
        if (overlay == null) {
            overlay = DebugLog.buildOverlay(channel);
            cachedChannels.put(cacheKey, overlay);
        }
        ChannelOverlayContent channelOverlayContent = (ChannelOverlayContent) overlay;
        // The programme objects with start and stop times come from a newly built overlay, not
        // from the cached one.
        ChannelOverlayContent channelOverlay = DebugLog.buildOverlay(channel);
        GuideProgramme currentProgramme = channelOverlay.currentProgramme;
        GuideProgramme nextProgramme = channelOverlay.nextProgramme;
        String title = channelOverlayContent.name;
        String currentProgramTitle = channelOverlayContent.currentProgramTitle;
        String nextProgramTitle = channelOverlayContent.nextProgramTitle;
        String artworkState = channelOverlayContent.logoUrl;
        // The channel name from the overlay must be non-null.
        title.getClass();
        ProgressSource progress = this.progressState;
        MediaDetailsRecord details = progress == null ? null : progress.details;
        Float mediaDetails = details == null ? null : details.frameRate;
        Map map = this.channelInfos;
        map.getClass();
        // Runtime state is looked up by the playlist source id, or by the source id when that is missing
        String infoKey = trackSelection != null ? trackSelection : sourceId;
        PersistedSourceRuntimeState persistedSourceRuntimeState = infoKey != null ? (PersistedSourceRuntimeState) map.get(infoKey) : null;
        Long fallbackTags = persistedSourceRuntimeState == null ? null : persistedSourceRuntimeState.averageLatencyMs;
        // Up to three parts, joined by " / " with missing parts dropped: tags, formatted frame
        // rate and formatted average latency. With tags and latency only, the line reads tags /
        // latency; with no parts the label is hidden.
        String[] parts = new String[3];
        // Empty tag text counts as missing.
        parts[0] = fallback == null || StringUtils.isEmpty(fallback) ? null : fallback;
        parts[1] = MediaFormatUtils.formatFrameRate(mediaDetails);
        parts[2] = MediaFormatUtils.formatDelay(fallbackTags);
        ArrayList nonBlankParts = ArrayUtils.filterNotNull(parts);
        String triggerTagsUpdate = nonBlankParts.isEmpty() ? null : CollectionsKt.joinToString(nonBlankParts, " / ", "", "", -1, "...", null);
        String timeSlotText = this.timeSlot;
        PreviewCardView target = (PreviewCardView) this.bindingHost.primary;

        TextView detailView = target.progressEndText;
        TextView statusView = target.nextLabelText;
        TextView progressView = target.artworkCaption;
        ProgressBar progressBarView = target.progressBar;
        TextView badgeView = target.progressStartText;
        TextView progressLabelView = target.barInfoText;

        target.applyColors();
        TextView trackView = target.titleText;
        // A time slot of 5 and the title News give "5. News"; with no slot, only the title is
        // shown.
        trackView.setText(timeSlotText != null ? timeSlotText + ". " + title : title);
        String tagsLine = fallback == null ? "" : StringsKt.trim(fallback).toString();
        String currentProgramLine = "";
        if (currentProgramTitle != null) {
            // Each programme line fills a string resource pattern and is trimmed; a missing title
            // leaves that line empty.
            String pattern = target.getContext().getString(R.string.native_current_program_pattern, currentProgramTitle);
            currentProgramLine = StringsKt.trim(pattern).toString();
        }
        String nextProgramLine = "";
        if (nextProgramTitle != null) {
            String pattern = target.getContext().getString(R.string.native_next_program_pattern, nextProgramTitle);
            nextProgramLine = StringsKt.trim(pattern).toString();
        }
        target.firstDetailText.setText(tagsLine);
        target.secondDetailText.setText(currentProgramLine);
        target.thirdDetailText.setText(nextProgramLine);
        progressLabelView.setText(triggerTagsUpdate == null ? "" : triggerTagsUpdate);
        // 8 is View.GONE; the label shows only when the joined text is non-empty.
        progressLabelView.setVisibility(triggerTagsUpdate != null && !StringUtils.isEmpty(triggerTagsUpdate) ? 0 : 8);
        ChronoZonedDateTime now = ZonedDateTime.now();
        now.getClass();
        DateTimeFormatter fmt = UiConstants.TIME_FORMATTER;
        fmt.getClass();
        Long durationMs = null;
        if (currentProgramme != null) {
            Instant startInstant = currentProgramme.startAt.toInstant();
            // A duration of zero or less leaves durationMs null, so progress stays 0 and no
            // remaining minutes are shown.
            long programmeMs = Duration.between(startInstant, currentProgramme.stopAt.toInstant()).toMillis();
            if (programmeMs > 0L) {
                durationMs = programmeMs;
            }
        }
        // Elapsed time from the programme start to now, passed through clamp with bounds 0 and the
        // duration; it is 0 when the duration is unknown.
        long elapsedMs = (currentProgramme == null || durationMs == null) ? 0L : DebugLog.clamp(Duration.between(currentProgramme.startAt.toInstant(), now.toInstant()).toMillis(), 0L, durationMs);
        Integer remainingLabel = null;
        if (currentProgramme != null && durationMs != null) {
            // Time after the stop time counts as 0. For example, 61000 ms left gives (61000 +
            // 59999) / 60000 = 2 minutes.
            long untilEndMs = Duration.between(now.toInstant(), currentProgramme.stopAt.toInstant()).toMillis();
            // Remaining time rounded up to whole minutes
            remainingLabel = (int) (((untilEndMs >= 0L ? untilEndMs : 0L) + 59999L) / 60000L);
        }

        String title2 = null;
        // The bar title prefers the trimmed guide title, then the overlay's current programme
        // title, then the channel name.
        if (currentProgramme != null && currentProgramme.title != null) {
            title2 = StringsKt.trim(currentProgramme.title).toString();
            if (title2.length() <= 0) {
                title2 = null;
            }
        }
        if (title2 == null) {
            title2 = currentProgramTitle != null ? currentProgramTitle : title;
        }
        // Start and stop are formatted with the shared time formatter and joined by a dash; the
        // text is empty without a current programme.
        String timeSection = currentProgramme == null ? "" : currentProgramme.startAt.format(fmt) + " — " + currentProgramme.stopAt.format(fmt);
        // Progress is elapsed time per mille of the duration; 30 of 60 minutes elapsed gives 30 *
        // 1000 / 60 = 500.
        int progressProgress = durationMs == null ? 0 : (int) ((elapsedMs * 1000L) / durationMs);
        String nextTimeSection = nextProgramme == null ? "" : nextProgramme.startAt.format(fmt) + " — " + nextProgramme.stopAt.format(fmt);
        String nextTitleDisplay = null;
        if (nextProgramme != null && nextProgramme.title != null) {
            nextTitleDisplay = StringsKt.trim(nextProgramme.title).toString();
            if (nextTitleDisplay.length() <= 0) {
                nextTitleDisplay = null;
            }
        }
        // The next title falls back to the overlay's next programme title, then to an empty
        // string, never null.
        if (nextTitleDisplay == null) {
            nextTitleDisplay = nextProgramTitle != null ? nextProgramTitle : "";
        }

        target.barTitleText.setText(title2);

        badgeView.setText(timeSection);
        // The time badge and the progress bar both show only when the time range text is
        // non-empty.
        badgeView.setVisibility(timeSection.length() <= 0 ? 8 : 0);

        progressBarView.setProgress(progressProgress);
        progressBarView.setVisibility(timeSection.length() <= 0 ? 8 : 0);

        String nextInfo = remainingLabel == null ? null : target.getContext().getString(R.string.native_program_remaining_minutes_pattern, remainingLabel);
        detailView.setText(nextInfo == null ? "" : nextInfo);
        // The remaining-minutes text shows only when a duration and a current programme exist.
        detailView.setVisibility(remainingLabel == null ? 8 : 0);
        // The artwork caption joins slot and title with two spaces; an empty or missing slot shows
        // only the title.
        progressView.setText(timeSlotText == null ? title : StringUtils.isEmpty(timeSlotText) ? title : timeSlotText + "  " + title);

        statusView.setText(nextTimeSection);
        statusView.setVisibility(nextTimeSection.length() <= 0 ? 8 : 0);

        TextView footerView = target.nextTitleText;
        String currentStatusTitle = nextTitleDisplay.length() <= 0 ? null : nextTitleDisplay;
        String footerText = currentStatusTitle == null ? null : target.getContext().getString(R.string.native_bottom_next_program_pattern, currentStatusTitle);
        footerView.setText(footerText == null ? "" : footerText);

        // The next row shows when either the next time range or the next title is present.
        target.nextRow.setVisibility(nextTimeSection.length() > 0 || nextTitleDisplay.length() > 0 ? 0 : 8);

        // The accessibility description joins the bar title, time range, artwork caption, next
        // title and tags with commas, skipping empty parts. It reads the caption just set above.
        String joinToString = CollectionsKt.joinToString(ArrayUtils.filterNotNull(new String[]{
                title2,
                timeSection.length() <= 0 ? null : timeSection,
                progressView.getText().toString(),
                nextTitleDisplay.length() <= 0 ? null : nextTitleDisplay,
                fallback == null || StringUtils.isEmpty(fallback) ? null : fallback
        }), ", ", "", "", -1, "...", null);
        target.setContentDescription(joinToString);

        ArtworkSource artworkSource = ObjectsUtil.artworkFor(title, artworkState, null);
        ImageView artworkLoader = target.artworkView;
        TextView placeholderIcon = target.artworkLabel;
        ArtworkRequest currentState = target.cache;
        // Artwork is reloaded only when the source differs from the one stored on the card.
        // Repeated binds with the same source skip all image requests.
        if (!ObjectsUtil.areEqual((ArtworkSource) currentState.source, artworkSource)) {
            currentState.source = artworkSource;
            if (artworkSource instanceof Image) {
                // The title's text artwork shows beside the image view, and it is hidden at once
                // only when a drawable for this URL is already cached.
                ArtworkResource artworkResource = ObjectsUtil.textArtworkFor(title);
                artworkLoader.setVisibility(0);
                placeholderIcon.setVisibility(artworkResource != null ? 0 : 8);
                String fallbackText = artworkResource == null ? null : artworkResource.text;
                placeholderIcon.setText(fallbackText == null ? "" : fallbackText);
                LinkedHashMap drawables = target.cache2;
                Image image = (Image) artworkSource;
                // Drawables are cached on the card by image URL.
                Drawable cachedDrawable = (Drawable) drawables.get(image.url);
                SessionFactory sessionFactory = SessionFactory.instance;
                if (cachedDrawable != null) {
                    ImageLoader imageLoader = NullPlaceholder.getImageLoader(artworkLoader.getContext());
                    ImageRequestBuilder builder = new ImageRequestBuilder(artworkLoader.getContext());
                    builder.tag = cachedDrawable;
                    builder.setImageView(artworkLoader);
                    builder.resizeScale = sessionFactory;
                    ImageLoadRequest request = builder.build();
                    imageLoader.load(request);
                    placeholderIcon.setVisibility(8);
                    placeholderIcon.setText("");
                } else {
                    ImageLoader imageLoader2 = NullPlaceholder.getImageLoader(artworkLoader.getContext());
                    ImageRequestBuilder builder2 = new ImageRequestBuilder(artworkLoader.getContext());
                    builder2.tag = image.url;
                    builder2.setImageView(artworkLoader);
                    builder2.resizeScale = sessionFactory;
                    // On a cache miss the URL is loaded with a callback that receives the title,
                    // the image source and the card.
                    builder2.callback = new ArtworkCallback(title, image, target, image, title);
                    ImageLoadRequest request2 = builder2.build();
                    imageLoader2.load(request2);
                }
            } else if (artworkSource instanceof ArtworkResource) {
                ImageLoader imageLoader3 = NullPlaceholder.getImageLoader(artworkLoader.getContext());
                ImageRequestBuilder builder3 = new ImageRequestBuilder(artworkLoader.getContext());
                // A request with a null tag is issued for the image view, then the view is hidden
                // and the resource's text is shown instead.
                builder3.tag = null;
                builder3.setImageView(artworkLoader);
                ImageLoadRequest request3 = builder3.build();
                imageLoader3.load(request3);
                artworkLoader.setVisibility(8);
                placeholderIcon.setText(((ArtworkResource) artworkSource).text);
                placeholderIcon.setVisibility(0);
            } else if (artworkSource == null) {
                ImageLoader imageLoader4 = NullPlaceholder.getImageLoader(artworkLoader.getContext());
                ImageRequestBuilder builder4 = new ImageRequestBuilder(artworkLoader.getContext());
                builder4.tag = null;
                builder4.setImageView(artworkLoader);
                ImageLoadRequest request4 = builder4.build();
                imageLoader4.load(request4);
                artworkLoader.setVisibility(8);
                placeholderIcon.setText("");
                placeholderIcon.setVisibility(8);
            } else {
                // Any other artwork source type reaches Assertions.fail.
                Assertions.fail();
            }
        }
    }

    public final void updateCache() {
        SelectedProgramState selectionState = this.selectionState;
        PlaylistChannel channel = (PlaylistChannel) selectionState.selectedChannel;
        // Nothing is stored unless a channel is selected and still matches the selected key.
        if (channel == null || !Assertions3.keyOf(channel).equals(selectionState.selectedKey)) {
            return;
        }
        String buildMediaTags = MediaFormatUtils.buildMediaTags(channel, this.programFilter, this.progressState);
        // Null tags leave the cache untouched.
        if (buildMediaTags != null) {
            CallbackHolder programCache = this.programCache;
            programCache.getClass();
            ((LinkedHashMap) programCache.tagCache).put(new ChannelCacheKey(channel.playlistSourceId, channel.sourceId, channel.id, channel.streamUrl), buildMediaTags);
        }
    }
}
