// Stand-in for Media3's ExoPlaybackException, as the renamed build calls it: a playback failure
// with its error code and, for renderer failures, the renderer and the format it failed on.
package unnamed;

public class PlayerException extends Exception {
    public static final int TYPE_SOURCE = 0;
    public static final int TYPE_RENDERER = 1;
    public static final int TYPE_UNEXPECTED = 2;
    public static final int TYPE_REMOTE = 3;

    public final int errorCode;
    public final long timestampMs;
    public final int errorType;
    public final String rendererName;
    public final int rendererIndex;
    public final Format2 format;
    public final int rendererFormatSupport;

    public PlayerException(String message, Throwable cause, int errorCode, int errorType, String rendererName,
            int rendererIndex, Format2 format, int rendererFormatSupport) {
        super(message, cause);
        this.errorCode = errorCode;
        this.timestampMs = android.os.SystemClock.elapsedRealtime();
        this.errorType = errorType;
        this.rendererName = rendererName;
        this.rendererIndex = rendererIndex;
        this.format = format;
        this.rendererFormatSupport = rendererFormatSupport;
    }

    /** Media3's name of the error code, such as ERROR_CODE_IO_NETWORK_CONNECTION_FAILED. */
    public String getErrorCodeName() {
        return androidx.media3.common.PlaybackException.getErrorCodeName(errorCode);
    }

    public String errorCodeName() {
        return getErrorCodeName();
    }
}
