// Stand-in for Media3 HLS's HlsMediaPlaylist.Part under the name the renamed playlists use; it is HlsPart.
package unnamed;

public final class Part extends HlsPart {
    public Part(String url, long durationUs, int relativeDiscontinuitySequence, long startTimeUs, DrmInitData drmInitData, String fullSegmentEncryptionKeyUri, String encryptionIV, long byteRangeOffset, long byteRangeLength, boolean hasGapTag, boolean isIndependent, boolean isPreload) {
        super(url, durationUs, relativeDiscontinuitySequence, startTimeUs, drmInitData, fullSegmentEncryptionKeyUri, encryptionIV, byteRangeOffset, byteRangeLength, hasGapTag, isIndependent, isPreload);
    }
}
