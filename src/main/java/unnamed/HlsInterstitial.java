/*
 * Nothing is derived after construction: every field is set once, and equality goes purely field
 * by field. The constructor checks the URI pair and turns the audio, subtitle and DRM scheme lists
 * into ImmutableList, while segments is stored exactly as passed.
 */
package unnamed;

import android.net.Uri;

import java.util.Objects;

import java.util.ArrayList;
import java.util.List;

/**
 * Description of one stream held in final fields. equals and hashCode use all twenty fields, so
 * both must change together.
 */
public final class HlsInterstitial {
    /**
     * Fields are declared in a different order from the constructor parameters, so match them by
     * name when editing.
     */
    public final ImmutableList audioStreams;
    public final boolean isEncrypted;
    public final boolean isLive;
    public final ImmutableList subtitleStreams;
    /**
     * After construction exactly one of uri and fallbackUri is non-null, so readers have to check
     * which one is set.
     */
    public final Uri uri;
    public final String mediaId;
    public final Uri fallbackUri;
    public final long startTimeUs;
    public final long endTimeUs;
    public final long windowDurationMs;
    public final long defaultPositionMs;
    /**
     * This is the caller's own list, so its later edits change what equals and hashCode see for
     * this object.
     */
    public final List segments;
    public final long targetDurationMs;
    public final long timeShiftMs;
    public final ImmutableCollection drmSchemes;
    public final String mimeType;
    public final String language;
    public final long bitrate;
    public final long fileSize;
    public final String tag;

    public HlsInterstitial(String mediaId, Uri uri, Uri fallbackUri, long startTimeUs, long endTimeUs, long windowDurationMs, long defaultPositionMs, ArrayList segments, boolean isLive, long targetDurationMs, long timeShiftMs, ArrayList audioStreams, ArrayList subtitleStreams, ArrayList drmSchemes, boolean isEncrypted, String mimeType, String language, long bitrate, long fileSize, String tag) {
        // exactly one of the two URIs must be set
        Assertions3.checkArgument((uri == null || fallbackUri == null) && (uri != null || fallbackUri != null));
        this.mediaId = mediaId;
        this.uri = uri;
        this.fallbackUri = fallbackUri;
        this.startTimeUs = startTimeUs;
        this.endTimeUs = endTimeUs;
        this.windowDurationMs = windowDurationMs;
        this.defaultPositionMs = defaultPositionMs;
        // segments keeps the caller's list as given, while the audio and subtitle lists below are
        // copied into ImmutableList.
        this.segments = segments;
        this.isLive = isLive;
        this.targetDurationMs = targetDurationMs;
        this.timeShiftMs = timeShiftMs;
        this.audioStreams = ImmutableList.copyOf(audioStreams);
        this.subtitleStreams = ImmutableList.copyOf(subtitleStreams);
        // drmSchemes is sorted with the given comparator, so two sources built from the same
        // schemes in a different order compare equal.
        this.drmSchemes = ImmutableList.sortedCopyOf(new SharedPool(12), drmSchemes);
        this.isEncrypted = isEncrypted;
        this.mimeType = mimeType;
        this.language = language;
        this.bitrate = bitrate;
        this.fileSize = fileSize;
        this.tag = tag;
    }

    /**
     * Only another HlsInterstitial can be equal, and instanceof is enough since the class is
     * final. Objects.equals lets any object field be null, including whichever URI is unset.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // segments is compared with List.equals, so the same segments in another order are
        // unequal; drmSchemes avoid this because they were sorted on the way in.
        if (obj instanceof HlsInterstitial) {
            HlsInterstitial streamSource2 = (HlsInterstitial) obj;
            // Primitive fields are compared first, as the cheaper checks, before the object
            // fields.
            if (this.startTimeUs == streamSource2.startTimeUs && this.endTimeUs == streamSource2.endTimeUs && this.windowDurationMs == streamSource2.windowDurationMs && this.defaultPositionMs == streamSource2.defaultPositionMs && this.isLive == streamSource2.isLive && this.targetDurationMs == streamSource2.targetDurationMs && this.timeShiftMs == streamSource2.timeShiftMs && this.isEncrypted == streamSource2.isEncrypted && this.bitrate == streamSource2.bitrate && this.fileSize == streamSource2.fileSize && Objects.equals(this.mediaId, streamSource2.mediaId) && Objects.equals(this.uri, streamSource2.uri) && Objects.equals(this.fallbackUri, streamSource2.fallbackUri) && Objects.equals(this.segments, streamSource2.segments) && Objects.equals(this.audioStreams, streamSource2.audioStreams) && Objects.equals(this.subtitleStreams, streamSource2.subtitleStreams) && Objects.equals(this.drmSchemes, streamSource2.drmSchemes) && Objects.equals(this.mimeType, streamSource2.mimeType) && Objects.equals(this.language, streamSource2.language) && Objects.equals(this.tag, streamSource2.tag)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Objects.hash builds an array of the twenty values on each call and hashes null entries as 0,
     * so the unset URI causes no error.
     */
    public final int hashCode() {
        // Long and Boolean values are boxed for Objects.hash. Every field that equals compares
        // must appear here.
        return Objects.hash(this.mediaId, this.uri, this.fallbackUri, Long.valueOf(this.startTimeUs), Long.valueOf(this.endTimeUs), Long.valueOf(this.windowDurationMs), Long.valueOf(this.defaultPositionMs), this.segments, Boolean.valueOf(this.isLive), Long.valueOf(this.targetDurationMs), Long.valueOf(this.timeShiftMs), this.audioStreams, this.subtitleStreams, this.drmSchemes, Boolean.valueOf(this.isEncrypted), this.mimeType, this.language, Long.valueOf(this.bitrate), Long.valueOf(this.fileSize), this.tag);
    }
}
