// Stand-in for Media3 HLS's HlsMediaPlaylist.Part under its renamed name: w is isPreload (a part
// announced by EXT-X-PRELOAD-HINT that is not yet complete), v is isIndependent.
package unnamed;

public class kh0 extends MediaSegmentBase {
    public final boolean v;
    public final boolean w;

    public kh0(String url, long durationUs, int relativeDiscontinuitySequence, long startTimeUs, DrmInitData drmInitData, String fullSegmentEncryptionKeyUri, String encryptionIV, long byteRangeOffset, long byteRangeLength, boolean hasGapTag, boolean isIndependent, boolean isPreload) {
        super(url, durationUs, relativeDiscontinuitySequence, startTimeUs, drmInitData, fullSegmentEncryptionKeyUri, encryptionIV, byteRangeOffset, byteRangeLength, hasGapTag);
        this.v = isIndependent;
        this.w = isPreload;
    }
}
