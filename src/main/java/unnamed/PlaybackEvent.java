/*
 * Holds one engine error and its renderer context as public fields, each set once by the
 * constructor. The renderer's name, index, format support, audio track state and recoverability
 * arrive as named arguments. They are kept in title, code, level, width and live. detail is stored
 * twice, as detail and as errorDetail.
 */
package unnamed;

/**
 * A playback error of a slot's engine: the Media3 error code and its name, message and cause,
 * and what the renderer said (name, index, format support, audio track state) with the format of
 * the failing track.
 */
public class PlaybackEvent {
    /**
     * Every number and flag here is boxed, so each may be null.
     */
    public final Integer errorCode;
    public final String errorCodeName;
    public final String message;
    public final String causeMessage;
    public final String causeClass;
    public final String detail;
    /** Exception class and message as the report's first two fields carry them. */
    public final String name;
    public final String type;
    public final String title;
    public final Integer code;
    public final Integer level;
    public final Integer width;
    public final Boolean live;
    /**
     * Media details of the failing track, held by reference.
     */
    public final MediaDetailsRecord info;
    public final String errorDetail;

    public PlaybackEvent(Integer errorCode, String errorCodeName, String message, String causeMessage, String causeClass,
            String detail, String name, String type, String rendererName, Integer rendererIndex, Integer formatSupport,
            Integer audioTrackState, Boolean audioTrackRecoverable, MediaDetailsRecord info) {
        this.errorCode = errorCode;
        this.errorCodeName = errorCodeName;
        this.message = message;
        this.causeMessage = causeMessage;
        this.causeClass = causeClass;
        this.detail = detail;
        this.name = name;
        this.type = type;
        this.title = rendererName;
        this.code = rendererIndex;
        this.level = formatSupport;
        this.width = audioTrackState;
        this.live = audioTrackRecoverable;
        this.info = info;
        this.errorDetail = detail;
    }
}
