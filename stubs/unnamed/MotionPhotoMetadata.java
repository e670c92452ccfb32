// Stand-in for Media3's MotionPhotoMetadata, as the build's Metadata holds it: where the still
// image and the video of a motion photo lie in the file.
package unnamed;

/**
 * Unlike Media3's class, this stub does not override equals or hashCode. Two entries with the same
 * positions are equal only if they are the same object, and this carries through to
 * Metadata.equals.
 */
public final class MotionPhotoMetadata implements MetadataEntry {
    public final long photoStartPosition;
    public final long photoSize;
    public final long photoPresentationTimestampUs;
    public final long videoStartPosition;
    public final long videoSize;

    public MotionPhotoMetadata(long photoStartPosition, long photoSize, long photoPresentationTimestampUs, long videoStartPosition, long videoSize) {
        this.photoStartPosition = photoStartPosition;
        this.photoSize = photoSize;
        this.photoPresentationTimestampUs = photoPresentationTimestampUs;
        this.videoStartPosition = videoStartPosition;
        this.videoSize = videoSize;
    }
}
