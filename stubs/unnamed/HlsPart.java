// Stand-in for Media3 HLS's HlsMediaPlaylist.Part: isPreload is a part announced by
// EXT-X-PRELOAD-HINT that is not yet complete.
package unnamed;

public class HlsPart extends MediaSegmentBase {
    public final boolean isIndependent;
    public final boolean isPreload;

    public HlsPart(String url, long durationUs, int relativeDiscontinuitySequence, long startTimeUs, DrmInitData drmInitData, String fullSegmentEncryptionKeyUri, String encryptionIV, long byteRangeOffset, long byteRangeLength, boolean hasGapTag, boolean isIndependent, boolean isPreload) {
        super(url, durationUs, relativeDiscontinuitySequence, startTimeUs, drmInitData, fullSegmentEncryptionKeyUri, encryptionIV, byteRangeOffset, byteRangeLength, hasGapTag);
        this.isIndependent = isIndependent;
        this.isPreload = isPreload;
    }
}
