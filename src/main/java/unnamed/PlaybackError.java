/*
 * Carries one telemetry entry for a playback error or recovery as a flat set of public final
 * fields, copied straight from the constructor. Only feedbackReason is subject to the mask; every
 * other argument, nulls included, is stored as given. The recovery attempt and duration are boxed,
 * so either can be absent without using a sentinel number.
 */
package unnamed;

/**
 * One playback error or recovery as the telemetry report carries it. Texts come in already
 * sanitized; "unknown" marks a value that buildErrorJson leaves out.
 */
public final class PlaybackError {
    /**
     * Fields follow the constructor's argument order one to one. With over twenty String
     * parameters in a row, a swapped argument still compiles, so callers must keep this order.
     */
    public final String channelName;
    public final String streamUrl;
    public final String playlistSourceUrl;
    public final String sourceType;
    public final String playbackBackend;
    public final String playbackSurface;
    public final String failureKind;
    public final String errorCode;
    public final String decoderName;
    public final String decoderPath;
    public final String codecDiagnosticInfo;
    public final String codecErrorCode;
    public final String resourceUrl;
    public final String resourceKind;
    public final String parserName;
    public final String exceptionClass;
    public final String exceptionMessage;
    public final String originalErrorCode;
    public final String recoveryAction;
    public final String recoveryOutcome;
    /**
     * Boxed, so the value may be null where a plain int could only hold a number.
     */
    public final Integer recoveryAttempt;
    public final Long recoveryDurationMs;
    /**
     * Engine diagnostics travel as one object rather than being flattened into strings.
     */
    public final PlaybackTelemetryDiagnostics playbackDiagnostics;
    public final String feedbackReason;

    /**
     * Bit 23 of mask (8388608) leaves feedbackReason out, so it is null.
     */
    public PlaybackError(String channelName, String streamUrl, String playlistSourceUrl, String sourceType,
            String playbackBackend, String playbackSurface, String failureKind, String errorCode, String decoderName,
            String decoderPath, String codecDiagnosticInfo, String codecErrorCode, String resourceUrl,
            String resourceKind, String parserName, String exceptionClass, String exceptionMessage,
            String originalErrorCode, String recoveryAction, String recoveryOutcome, Integer recoveryAttempt,
            Long recoveryDurationMs, PlaybackTelemetryDiagnostics playbackDiagnostics, String feedbackReason, int mask) {
        this.channelName = channelName;
        this.streamUrl = streamUrl;
        this.playlistSourceUrl = playlistSourceUrl;
        this.sourceType = sourceType;
        this.playbackBackend = playbackBackend;
        this.playbackSurface = playbackSurface;
        this.failureKind = failureKind;
        this.errorCode = errorCode;
        this.decoderName = decoderName;
        this.decoderPath = decoderPath;
        this.codecDiagnosticInfo = codecDiagnosticInfo;
        this.codecErrorCode = codecErrorCode;
        this.resourceUrl = resourceUrl;
        this.resourceKind = resourceKind;
        this.parserName = parserName;
        this.exceptionClass = exceptionClass;
        this.exceptionMessage = exceptionMessage;
        this.originalErrorCode = originalErrorCode;
        this.recoveryAction = recoveryAction;
        this.recoveryOutcome = recoveryOutcome;
        this.recoveryAttempt = recoveryAttempt;
        this.recoveryDurationMs = recoveryDurationMs;
        this.playbackDiagnostics = playbackDiagnostics;
        // Only the feedback bit is tested. A mask of 8388608 nulls feedbackReason, while a mask of
        // 0 or 8388607 (bits 0 to 22 set) keeps it.
        this.feedbackReason = (mask & 8388608) != 0 ? null : feedbackReason;
    }
}
