// Stand-in for Media3 HLS's HlsMediaPlaylist.SegmentBase, as the renamed build's chunk requests hold
// it: a segment's (or part's) URL, duration, start time in the playlist and byte range.
package unnamed;

public class MediaSegmentRef {
    public final String url;
    public final long durationUs;
    public final int relativeDiscontinuitySequence;
    public final long startTimeUs;
    public final DrmInitData drmInitData;
    public final String fullSegmentEncryptionKeyUri;
    public final String encryptionIV;
    public final long byteRangeOffset;
    public final long byteRangeLength;
    public final boolean hasGapTag;

    public MediaSegmentRef(String url, long durationUs, int relativeDiscontinuitySequence, long startTimeUs, DrmInitData drmInitData, String fullSegmentEncryptionKeyUri, String encryptionIV, long byteRangeOffset, long byteRangeLength, boolean hasGapTag) {
        this.url = url;
        this.durationUs = durationUs;
        this.relativeDiscontinuitySequence = relativeDiscontinuitySequence;
        this.startTimeUs = startTimeUs;
        this.drmInitData = drmInitData;
        this.fullSegmentEncryptionKeyUri = fullSegmentEncryptionKeyUri;
        this.encryptionIV = encryptionIV;
        this.byteRangeOffset = byteRangeOffset;
        this.byteRangeLength = byteRangeLength;
        this.hasGapTag = hasGapTag;
    }
}
