/*
 * Holds one media playlist as final values set once in the constructor. The lists and the map are
 * copied into immutable forms, the total duration comes from the end of the last part or else the
 * last segment, and the requested start offset is clamped into that duration. getSnapshot ignores
 * the stream keys and returns the playlist itself.
 */
package unnamed;

import java.util.List;
import java.util.Map;

public final class MediaPlaylist extends BasePlaylist {

    public final int mediaSequence;
    public final long startOffsetUs;
    public final boolean startIsPrecise;
    public final long durationUs;
    public final boolean hasProgramDateTime;
    public final DrmInitData drmInitData;
    public final ImmutableList segments;
    public final long startTimeUs;
    public final int version;
    public final long targetDurationUs;
    public final long holdBackUs;
    public final boolean hasEndTag;
    public final boolean isIFramesOnly;
    public final long partHoldBackUs;
    public final int targetDuration;
    public final boolean isLive;
    public final BackingMap dataMap;
    public final ImmutableList renditionReports;
    public final ImmutableList parts;
    public final ServerControl serverControl;

    public MediaPlaylist(
            int mediaSequence,
            String str,
            List baseUrl,
            long startOffsetUs,
            boolean startIsPrecise,
            long startTimeUs,
            boolean hasDiscontinuitySequence,
            int mediaDurationUs,
            long targetDurationUs,
            int version,
            long segments,
            long startTimeOffsetUs,
            boolean programDateTime,
            boolean isLive,
            boolean drmInitData,
            DrmInitData dataMap,
            List baseUrl2,
            List renditionReports,
            ServerControl serverControl,
            Map map,
            List segments2) {
        super(str, baseUrl, programDateTime);
        this.mediaSequence = mediaSequence;
        this.startTimeUs = startTimeUs;
        this.hasProgramDateTime = startIsPrecise;
        this.hasEndTag = hasDiscontinuitySequence;
        this.targetDuration = mediaDurationUs;
        this.targetDurationUs = targetDurationUs;
        this.version = version;
        this.holdBackUs = segments;
        this.partHoldBackUs = startTimeOffsetUs;
        this.isLive = isLive;
        this.isIFramesOnly = drmInitData;
        this.drmInitData = dataMap;
        // Lists go to fields by position, not by name: the parameter baseUrl2 becomes segments,
        // renditionReports becomes parts and segments2 becomes renditionReports.
        this.segments = ImmutableList.copyOf(baseUrl2);
        this.parts = ImmutableList.copyOf(renditionReports);
        this.dataMap = BackingMap.copyOf(map);
        this.renditionReports = ImmutableList.copyOf(segments2);
        // Duration is the end time of the last part if any, else of the last segment, else zero;
        // e.g. a last part starting at 9000000 and lasting 1000000 gives 10000000.
        if (!renditionReports.isEmpty()) {
            MediaSegmentBase segment = (MediaSegmentBase) StatsReporter.getLast(renditionReports);
            this.durationUs = segment.startTimeUs + segment.durationUs;
        } else if (!baseUrl2.isEmpty()) {
            MediaSegmentBase part = (Part) StatsReporter.getLast(baseUrl2);
            this.durationUs = part.startTimeUs + part.durationUs;
        } else {
            this.durationUs = 0L;
        }
        // The sentinel means no start offset and is stored unchanged.
        long j = -9223372036854775807L;
        if (startOffsetUs != -9223372036854775807L) {
            long duration = this.durationUs;
            // A negative offset counts back from the end of the playlist
            j = startOffsetUs >= 0L ? Math.min(duration, startOffsetUs) : Math.max(0L, duration + startOffsetUs);
        }
        // With a duration of 10000000, an offset of 15000000 clamps to 10000000, -3000000 gives
        // 7000000 and -20000000 gives 0.
        this.startOffsetUs = j;
        // Only a non-negative offset counts as precise; the sentinel is negative, so a missing
        // offset gives false.
        this.startIsPrecise = startOffsetUs >= 0;
        this.serverControl = serverControl;
    }

    @Override
    public final Object getSnapshot(List streamKeys) {
        return this;
    }
}
