// Stand-in for Media3 HLS's HlsMediaPlaylist.SegmentBase under the second name the renamed playlists use.
package unnamed;

public class MediaSegmentBase extends MediaSegmentRef {
    public MediaSegmentBase(String url, long durationUs, int relativeDiscontinuitySequence, long startTimeUs, DrmInitData drmInitData, String fullSegmentEncryptionKeyUri, String encryptionIV, long byteRangeOffset, long byteRangeLength, boolean hasGapTag) {
        super(url, durationUs, relativeDiscontinuitySequence, startTimeUs, drmInitData, fullSegmentEncryptionKeyUri, encryptionIV, byteRangeOffset, byteRangeLength, hasGapTag);
    }
}
