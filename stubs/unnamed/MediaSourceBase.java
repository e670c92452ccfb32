// Stand-in for Media3's BaseMediaSource, as the renamed build calls it. The sources the app builds
// (ProgressiveSource, DashSource, ...) hold the served Media3 source that does the loading in
// media3; the player plays that one.
package unnamed;

import java.io.IOException;

public abstract class MediaSourceBase {
    /** The served Media3 source this one stands for; null when Media3 here has none for it. */
    public androidx.media3.exoplayer.source.MediaSource media3;
    /** Why media3 is null, reported to the player's listeners as a playback failure. */
    public String unsupportedReason;
    public TransferListener transferListener;

    public MediaItem getMediaItem() {
        return media3 == null ? null : new MediaItem(media3.getMediaItem());
    }

    public void prepareSourceInternal(TransferListener mediaTransferListener) {
        this.transferListener = mediaTransferListener;
    }

    public void maybeThrowSourceInfoRefreshError() throws IOException {
        if (media3 != null) {
            media3.maybeThrowSourceInfoRefreshError();
        }
    }

    public void releaseSourceInternal() {
        transferListener = null;
    }

    /** The served Media3 source to play, or an IllegalStateException saying why there is none. */
    public androidx.media3.exoplayer.source.MediaSource toMedia3() {
        if (media3 == null) {
            throw new IllegalStateException(unsupportedReason != null ? unsupportedReason
                    : getClass().getSimpleName() + " has no Media3 source");
        }
        return media3;
    }
}
