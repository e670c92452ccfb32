/*
 * Carries the thirteen fields of one failure report, with value equality over all of them. A
 * second constructor takes a bit mask, sets each field whose bit is set to null and delegates to
 * the first. All fields are public and final.
 */
package unnamed;

import java.util.Objects;

/** A playback failure as telemetry reports it; sent only with the user's diagnostics consent. */
public final class TelemetryReport {
    public final String channelName;
    public final String url;
    public final String streamUrl;
    public final StreamType streamType;
    public final PlaybackEngine engine;
    public final String errorCode;
    public final String message;
    public final String causeMessage;
    public final String causeClass;
    public final String detail;
    public final String name;
    public final String type;
    public final PlaybackTelemetryDiagnostics diagnostics;

    /**
     * Stores every value as given; any field, the diagnostics included, may be null.
     */
    public TelemetryReport(String channelName, String url, String streamUrl, StreamType streamType, PlaybackEngine engine, String errorCode, String message, String causeMessage, String causeClass, String detail, String name, String type, PlaybackTelemetryDiagnostics diagnostics) {
        this.channelName = channelName;
        this.url = url;
        this.streamUrl = streamUrl;
        this.streamType = streamType;
        this.engine = engine;
        this.errorCode = errorCode;
        this.message = message;
        this.causeMessage = causeMessage;
        this.causeClass = causeClass;
        this.detail = detail;
        this.name = name;
        this.type = type;
        this.diagnostics = diagnostics;
    }

    /** A set bit of mask leaves that field (bit 0 channelName ... bit 12 diagnostics) out. */
    public TelemetryReport(String channelName, String url, String streamUrl, StreamType streamType, PlaybackEngine engine,
            String errorCode, String message, String causeMessage, String causeClass, String detail, String name,
            String type, PlaybackTelemetryDiagnostics diagnostics, int mask) {
        // Example: mask 5 sets bits 0 and 2, so channelName and streamUrl become null while the
        // other eleven keep their values. Mask 0 keeps every field, and 8191 nulls all of them.
        this((mask & 1) != 0 ? null : channelName, (mask & 2) != 0 ? null : url, (mask & 4) != 0 ? null : streamUrl,
                (mask & 8) != 0 ? null : streamType, (mask & 16) != 0 ? null : engine,
                (mask & 32) != 0 ? null : errorCode, (mask & 64) != 0 ? null : message,
                (mask & 128) != 0 ? null : causeMessage, (mask & 256) != 0 ? null : causeClass,
                (mask & 512) != 0 ? null : detail, (mask & 1024) != 0 ? null : name, (mask & 2048) != 0 ? null : type,
                (mask & 4096) != 0 ? null : diagnostics);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // instanceof also rejects null, and the final class rules out a subclass breaking
        // symmetry.
        if (!(obj instanceof TelemetryReport)) {
            return false;
        }
        TelemetryReport other = (TelemetryReport) obj;
        // Compares all thirteen fields null-safely. Diagnostics also go through Objects.equals, so
        // two reports match only if their diagnostics objects are equal by their own equals.
        return Objects.equals(channelName, other.channelName)
                && Objects.equals(url, other.url)
                && Objects.equals(streamUrl, other.streamUrl)
                && Objects.equals(streamType, other.streamType)
                && Objects.equals(engine, other.engine)
                && Objects.equals(errorCode, other.errorCode)
                && Objects.equals(message, other.message)
                && Objects.equals(causeMessage, other.causeMessage)
                && Objects.equals(causeClass, other.causeClass)
                && Objects.equals(detail, other.detail)
                && Objects.equals(name, other.name)
                && Objects.equals(type, other.type)
                && Objects.equals(diagnostics, other.diagnostics);
    }

    @Override
    public int hashCode() {
        // Hashes the same thirteen fields that equals compares.
        return Objects.hash(channelName, url, streamUrl, streamType, engine, errorCode, message, causeMessage, causeClass, detail, name, type, diagnostics);
    }

    @Override
    public String toString() {
        // Prints every field, URLs and messages included.
        return "TelemetryReport(" + "channelName=" + channelName + ", " + "url=" + url + ", " + "streamUrl=" + streamUrl + ", " + "streamType=" + streamType + ", " + "engine=" + engine + ", " + "errorCode=" + errorCode + ", " + "message=" + message + ", " + "causeMessage=" + causeMessage + ", " + "causeClass=" + causeClass + ", " + "detail=" + detail + ", " + "name=" + name + ", " + "type=" + type + ", " + "diagnostics=" + diagnostics + ")";
    }
}
