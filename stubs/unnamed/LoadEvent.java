// Stand-in for Media3's PlaybackException as the player listeners receive it; fromMedia3 reads a
// served Media3 failure (with the renderer details of an ExoPlaybackException).
package unnamed;

public class LoadEvent extends PlayerException {
    public LoadEvent(String message, Throwable cause, int errorCode, int errorType, String rendererName,
            int rendererIndex, Format2 format, int rendererFormatSupport) {
        super(message, cause, errorCode, errorType, rendererName, rendererIndex, format, rendererFormatSupport);
    }

    public LoadEvent(String message, Throwable cause, int errorCode) {
        this(message, cause, errorCode, TYPE_UNEXPECTED, null, -1, null, 4);
    }

    public static LoadEvent fromMedia3(androidx.media3.common.PlaybackException error) {
        if (error instanceof androidx.media3.exoplayer.ExoPlaybackException) {
            androidx.media3.exoplayer.ExoPlaybackException exo = (androidx.media3.exoplayer.ExoPlaybackException) error;
            return new LoadEvent(error.getMessage(), error.getCause(), error.errorCode, exo.type, exo.rendererName,
                    exo.rendererIndex, exo.rendererFormat == null ? null : Format2.fromMedia3(exo.rendererFormat),
                    exo.rendererFormatSupport);
        }
        // A plain Media3 PlaybackException has no type or renderer fields, so this branch fills in
        // the fixed values of the three-argument constructor.
        return new LoadEvent(error.getMessage(), error.getCause(), error.errorCode);
    }
}
