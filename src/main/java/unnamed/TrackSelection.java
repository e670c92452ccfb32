/*
 * Declares what a selection of tracks from one TrackGroup must provide. That covers enable and
 * disable calls, playback notifications, excluding single tracks for a duration, updating the
 * chosen track from buffer state and chunk iterators, and mapping between selection indices, group
 * indices and formats.
 */
package unnamed;

import java.util.List;

public interface TrackSelection {
    void enable();

    void disable();

    void onPlaybackSpeed(float speed);

    void onDiscontinuity();

    void onRebuffer();

    void setPlaybackActive(boolean playbackActive);

    boolean blacklist(int index, long blacklistDurationMs);

    boolean isBlacklisted(int index, long nowMs);

    void updateSelectedTrack(
            long playbackPositionUs,
            long bufferedDurationUs,
            long availableDurationUs,
            List queue,
            MediaChunkIterator[] mediaChunkIterators);

    int evaluateQueueSize(long playbackPositionUs, List queue);

    int length();

    int indexOf(Format2 format);

    Format2 getFormat(int index);

    int getIndexInTrackGroup(int index);

    TrackGroup getTrackGroup();

    Format2 getSelectedFormat();

    int getSelectedIndexInTrackGroup();

    int getSelectedIndex();

    int getSelectionReason();

    Object getSelectionData();

    boolean shouldCancelChunkLoad(long playbackPositionUs, BaseChunk loadingChunk, List queue);

    int indexOfTrack(int indexInTrackGroup);
}
