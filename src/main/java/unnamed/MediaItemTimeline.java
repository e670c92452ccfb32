/*
 * Forwards timeline queries to the wrapped timeline but stamps each window returned by getWindow
 * with this object's media item.
 */
package unnamed;

public final class MediaItemTimeline extends ForwardingTimeline {
    public final MediaItem mediaItem;

    public MediaItemTimeline(Timeline timeline, MediaItem mediaItem) {
        super(timeline);
        this.mediaItem = mediaItem;
    }

    @Override
    public final Window getWindow(int i, Window window, long j) {
        super.getWindow(i, window, j);
        // Overwrites whatever item the wrapped timeline set.
        PlaybackProperties properties = (window.mediaItem = this.mediaItem).playbackProperties;
        return window;
    }
}
