/*
 * Immutable report whose constructor nulls every field whose mask bit is set. A caller can
 * therefore leave fields out by bit instead of passing nulls.
 */
package unnamed;

/**
 * A preview playback failure as telemetry reports it: the channel, the line that was tried, the
 * error's code name, category, code, message and detail. A set bit of mask (bit 0 channelId ...
 * bit 13) leaves that field out.
 */
public final class PlaybackErrorReport {
    public final String channelId;
    public final String sourceId;
    public final String channelName;
    public final String sourceName;
    /**
     * sourceKind, diagnostics and the two formats are plain Objects, so their types are not
     * checked here.
     */
    public final Object sourceKind;
    public final String errorCodeName;
    public final String category;
    public final String code;
    public final String message;
    public final String detail;
    public final Object diagnostics;
    public final Object videoFormat;
    public final Object audioFormat;

    public PlaybackErrorReport(String channelId, String sourceId, String channelName, String sourceName,
            Object sourceKind, String errorCodeName, String category, String code, String message, String detail,
            Object diagnostics, Object videoFormat, Object audioFormat, int mask) {
        // For example, mask 0x21 sets bits 0 and 5. channelId and errorCodeName become null, and
        // the other eleven fields keep their arguments.
        this.channelId = (mask & 1) != 0 ? null : channelId;
        this.sourceId = (mask & 2) != 0 ? null : sourceId;
        this.channelName = (mask & 4) != 0 ? null : channelName;
        this.sourceName = (mask & 8) != 0 ? null : sourceName;
        this.sourceKind = (mask & 0x10) != 0 ? null : sourceKind;
        this.errorCodeName = (mask & 0x20) != 0 ? null : errorCodeName;
        this.category = (mask & 0x40) != 0 ? null : category;
        this.code = (mask & 0x80) != 0 ? null : code;
        this.message = (mask & 0x100) != 0 ? null : message;
        this.detail = (mask & 0x200) != 0 ? null : detail;
        this.diagnostics = (mask & 0x800) != 0 ? null : diagnostics;
        this.videoFormat = (mask & 0x1000) != 0 ? null : videoFormat;
        this.audioFormat = (mask & 0x2000) != 0 ? null : audioFormat;
    }
}
