// Stand-in for Media3's BaseMediaSource, as the renamed build calls it. The sources the app builds
// (ProgressiveSource, DashSource, ...) hold the served Media3 source that does the loading in
// media3; the player plays that one.
package unnamed;

import java.io.IOException;

public abstract class MediaSourceBase {
    /** The served Media3 source this one stands for; null when Media3 here has none for it. */
    public androidx.media3.exoplayer.source.MediaSource media3;
    /** Why media3 is null, reported to the player's listeners as a playback failure. */
    public String unsupportedReason;
    public TransferListener transferListener;

    public MediaItem getMediaItem() {
        return media3 == null ? null : new MediaItem(media3.getMediaItem());
    }

    /**
     * Only keeps the listener and prepares nothing, not even media3; Media3's BaseMediaSource
     * leaves this abstract so that each source starts its own preparation.
     */
    public void prepareSourceInternal(TransferListener mediaTransferListener) {
        this.transferListener = mediaTransferListener;
    }

    public void maybeThrowSourceInfoRefreshError() throws IOException {
        if (media3 != null) {
            media3.maybeThrowSourceInfoRefreshError();
        }
    }

    /**
     * Clears only the listener; Media3's BaseMediaSource leaves this abstract so that each source
     * frees its own resources.
     */
    public void releaseSourceInternal() {
        transferListener = null;
    }

    /** The served Media3 source to play, or an IllegalStateException saying why there is none. */
    public androidx.media3.exoplayer.source.MediaSource toMedia3() {
        if (media3 == null) {
            throw new IllegalStateException(unsupportedReason != null ? unsupportedReason
                    : getClass().getSimpleName() + " has no Media3 source");
        }
        return media3;
    }

    /** The served source's timeline before it is prepared, or null when it has none yet. */
    public MediaTimeline getInitialTimeline() {
        androidx.media3.common.Timeline timeline = media3 == null ? null : media3.getInitialTimeline();
        return timeline == null ? null : new Media3MediaTimeline(timeline);
    }

    public boolean isSingleWindow() {
        return media3 == null || media3.isSingleWindow();
    }

    /** Hands the new item to the served source; one that can't take it throws. */
    public void updateMediaItem(MediaEntry entry) {
        toMedia3().updateMediaItem(entry.toMedia3());
    }

    /** A served Media3 timeline read as a MediaTimeline. */
    public static final class Media3MediaTimeline extends MediaTimeline {
        public final androidx.media3.common.Timeline timeline;
        public final androidx.media3.common.Timeline.Period scratch = new androidx.media3.common.Timeline.Period();

        public Media3MediaTimeline(androidx.media3.common.Timeline timeline) {
            this.timeline = timeline;
        }

        @Override
        public boolean isEmpty() {
            return timeline.isEmpty();
        }

        @Override
        public int getPeriodCount() {
            return timeline.getPeriodCount();
        }

        @Override
        public int indexOfUid(Object periodUid) {
            return timeline.getIndexOfPeriod(periodUid);
        }

        @Override
        public Object uidOf(int periodIndex) {
            return timeline.getUidOfPeriod(periodIndex);
        }

        @Override
        public PeriodInfo periodAt(int periodIndex, PeriodInfo period, boolean setIds) {
            androidx.media3.common.Timeline.Period p = timeline.getPeriod(periodIndex, scratch, setIds);
            period.uid = p.uid;
            period.durationUs = p.durationUs;
            period.offsetUs = p.positionInWindowUs;
            return period;
        }
    }
}
