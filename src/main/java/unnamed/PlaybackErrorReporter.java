/*
 * Turns playback failures into bounded JSON for reporting and filters queued report strings by
 * consent. buildErrorJson copies fields from a PlaybackError, drops any value equal to the
 * "unknown" sentinel through putIfKnown, and nests playback diagnostics and formats built with
 * buildFormatJson. The sanitize and trim helpers all map null or blank input to that sentinel, so
 * a missing value disappears from the JSON instead of being written as null. isReportableEvent
 * reads the "type" field out of raw JSON text with a regex, and filterByConsent uses it to decide
 * which queued reports are kept.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class PlaybackErrorReporter {

    /**
     * Trims, turns every CR and LF into a space, maps empty input to "unknown" and caps the result
     * at 4000 chars. Example: "  a\nb  " becomes "a b". A string of 5000 letters keeps its first
     * 4000.
     */
    public static final String sanitizeLongText(String raw) {
        if (raw != null) {
            String trimmed = StringsKt.trim(raw).toString();
            if (trimmed != null) {
                String w = trimmed.replace('\n', ' ');
                w.getClass();
                String normalized = w.replace('\r', ' ');
                normalized.getClass();
                // Blank input ends up as the sentinel, which putIfKnown later drops, so the JSON
                // never carries an empty string for these fields.
                String output = normalized.length() > 0 ? normalized : null;
                if (output != null) {
                    if (output.length() <= MAX_TEXT_LENGTH) {
                        return output;
                    }
                    return StringsKt.take(output, MAX_TEXT_LENGTH);
                }
            }
        }
        return UNKNOWN_VALUE;
    }

    /**
     * The fields are expected to be sanitized already, since the top-level strings are passed in
     * as they are. Any JSONException is rethrown unchecked.
     */
    public static final JSONObject buildErrorJson(PlaybackError error) {
        try {
            JSONObject out = new JSONObject();

            // failureKind is dereferenced without a null check. For "parse_failed" the channel,
            // stream, playback and decoder fields are all left out, and only the resource, parser,
            // exception and recovery fields below are written.
            boolean include = !error.failureKind.equals("parse_failed");
            if (include) {
                putIfKnown(out, "channelName", error.channelName);
                putIfKnown(out, "streamUrl", error.streamUrl);
                putIfKnown(out, "playlistSourceUrl", error.playlistSourceUrl);
                putIfKnown(out, "sourceType", error.sourceType);
                putIfKnown(out, "playbackBackend", error.playbackBackend);
                putIfKnown(out, "playbackSurface", error.playbackSurface);
                putIfKnown(out, "failureKind", error.failureKind);
                putIfKnown(out, "errorCode", error.errorCode);
                putIfKnown(out, "decoderName", error.decoderName);
                putIfKnown(out, "decoderPath", error.decoderPath);
                putIfKnown(out, "codecDiagnosticInfo", error.codecDiagnosticInfo);
                putIfKnown(out, "codecErrorCode", error.codecErrorCode);
            }

            putIfKnown(out, "resourceUrl", error.resourceUrl);
            putIfKnown(out, "resourceKind", error.resourceKind);
            putIfKnown(out, "parserName", error.parserName);
            putIfKnown(out, "exceptionClass", error.exceptionClass);
            putIfKnown(out, "exceptionMessage", error.exceptionMessage);

            // Optional fields are written only when present. The numbers are narrowed with
            // intValue or longValue, so a larger value stored in a Number loses its high bits.
            String originalErrorCode = error.originalErrorCode;
            if (originalErrorCode != null) putIfKnown(out, "originalErrorCode", originalErrorCode);
            String recoveryAction = error.recoveryAction;
            if (recoveryAction != null) putIfKnown(out, "recoveryAction", recoveryAction);
            String recoveryOutcome = error.recoveryOutcome;
            if (recoveryOutcome != null) putIfKnown(out, "recoveryOutcome", recoveryOutcome);
            Number recoveryAttempt = error.recoveryAttempt;
            if (recoveryAttempt != null) out.put("recoveryAttempt", recoveryAttempt.intValue());
            Number recoveryDurationMs = error.recoveryDurationMs;
            if (recoveryDurationMs != null) out.put("recoveryDurationMs", recoveryDurationMs.longValue());
            String feedbackReason = error.feedbackReason;
            if (feedbackReason != null) putIfKnown(out, "feedbackReason", feedbackReason);
            PlaybackTelemetryDiagnostics diagnostics = error.playbackDiagnostics;
            if (diagnostics != null) {
                JSONObject diagnosticsJson = new JSONObject();
                // Every diagnostics string goes through sanitizeShortText, so each value is capped
                // at 240 chars and a missing value is omitted.
                putIfKnown(diagnosticsJson, "causeClass", sanitizeShortText(diagnostics.causeClass));
                putIfKnown(diagnosticsJson, "causeMessage", sanitizeShortText(diagnostics.causeMessage));
                putIfKnown(diagnosticsJson, "rendererName", sanitizeShortText(diagnostics.rendererName));
                Number rendererIndex = diagnostics.rendererIndex;
                if (rendererIndex != null) diagnosticsJson.put("rendererIndex", rendererIndex.intValue());
                Number rendererFormatSupport = diagnostics.rendererFormatSupport;
                if (rendererFormatSupport != null) diagnosticsJson.put("rendererFormatSupport", rendererFormatSupport.intValue());
                Number audioTrackState = diagnostics.audioTrackState;
                if (audioTrackState != null) diagnosticsJson.put("audioTrackState", audioTrackState.intValue());
                Boolean audioTrackRecoverable = diagnostics.audioTrackRecoverable;
                if (audioTrackRecoverable != null) diagnosticsJson.put("audioTrackRecoverable", audioTrackRecoverable.booleanValue());
                putIfKnown(diagnosticsJson, "requestedDecoderMode", sanitizeShortText(diagnostics.requestedDecoderMode));
                putIfKnown(diagnosticsJson, "effectiveDecoderMode", sanitizeShortText(diagnostics.effectiveDecoderMode));
                putIfKnown(diagnosticsJson, "candidateVariant", sanitizeShortText(diagnostics.candidateVariant));
                putIfKnown(diagnosticsJson, "decoderName", sanitizeShortText(diagnostics.decoderName));
                // These three calls pass the sentinel itself, so putIfKnown always skips them and
                // the nested object never gains these keys.
                putIfKnown(diagnosticsJson, "decoderPath", UNKNOWN_VALUE);
                putIfKnown(diagnosticsJson, "codecDiagnosticInfo", UNKNOWN_VALUE);
                putIfKnown(diagnosticsJson, "codecErrorCode", UNKNOWN_VALUE);
                Number playbackState = diagnostics.playbackState;
                if (playbackState != null) diagnosticsJson.put("playbackState", playbackState.intValue());
                Boolean playWhenReady = diagnostics.playWhenReady;
                if (playWhenReady != null) diagnosticsJson.put("playWhenReady", playWhenReady.booleanValue());
                Boolean isPlaying = diagnostics.isPlaying;
                if (isPlaying != null) diagnosticsJson.put("isPlaying", isPlaying.booleanValue());
                Number currentPositionMs = diagnostics.currentPositionMs;
                if (currentPositionMs != null) diagnosticsJson.put("currentPositionMs", currentPositionMs.longValue());
                Number bufferedPositionMs = diagnostics.bufferedPositionMs;
                if (bufferedPositionMs != null) diagnosticsJson.put("bufferedPositionMs", bufferedPositionMs.longValue());
                Boolean hasRenderedFirstFrame = diagnostics.hasRenderedFirstFrame;
                if (hasRenderedFirstFrame != null) diagnosticsJson.put("hasRenderedFirstFrame", hasRenderedFirstFrame.booleanValue());
                FormatInfo videoFormat = diagnostics.videoFormat;
                if (videoFormat != null) diagnosticsJson.put("videoFormat", buildFormatJson(videoFormat));
                FormatInfo audioFormat = diagnostics.audioFormat;
                if (audioFormat != null) diagnosticsJson.put("audioFormat", buildFormatJson(audioFormat));

                // The nested object is attached even when every field was skipped, which yields
                // "playbackDiagnostics": {}.
                out.put("playbackDiagnostics", diagnosticsJson);
            }

            return out;
        } catch (JSONException e) {
            // sneakyThrow rethrows the checked JSONException without a throws clause; the throw
            // keyword only satisfies the compiler's return-path check.
            throw sneakyThrow(e);
        }
    }

    /**
     * Builds a Throwable.printStackTrace-style string. It writes the class name, then ": message"
     * when the message is not blank, then at most maxFrames frames, then a "... N more" line and
     * one level of cause. Example: maxFrames 10 and a 25-frame trace give 10 frames and "... 15
     * more", and the cause is printed with 5 frames and no further causes.
     */
    public static final String formatStackTrace(Throwable throwable, int maxFrames, boolean includeCause) {
        StringBuilder sb = new StringBuilder();
        sb.append(throwable.getClass().getName());
        String message = throwable.getMessage();
        if (message != null) {
            String resolved = StringsKt.isBlank(message) ? null : message;
            if (resolved != null) {
                sb.append(": ");
                sb.append(resolved);
            }
        }
        StackTraceElement[] stackTrace = throwable.getStackTrace();
        stackTrace.getClass();
        Iterable stackElements;
        // A negative count skips to Failures.fail below. For 0 no frames are listed, a count at or
        // above the trace length lists all of them, 1 lists the first frame, and otherwise the
        // first maxFrames frames are copied.
        if (maxFrames >= 0) {
            if (maxFrames == 0) {
                stackElements = EmptyArray.INSTANCE;
            } else if (maxFrames >= stackTrace.length) {
                stackElements = ArrayUtils.toList(stackTrace);
            } else if (maxFrames == 1) {
                stackElements = CollectionsKt.listOf(stackTrace[0]);
            } else {
                ArrayList limited = new ArrayList(maxFrames);
                int index = 0;
                for (StackTraceElement element : stackTrace) {
                    limited.add(element);
                    index++;
                    if (index == maxFrames) break;
                }
                stackElements = limited;
            }
            for (StackTraceElement element : (Iterable<StackTraceElement>) stackElements) {
                sb.append("\n\tat ");
                sb.append(element);
            }
            // The suffix appears only when frames were cut off; for maxFrames 0 it reports the
            // whole trace length.
            if (throwable.getStackTrace().length > maxFrames) {
                sb.append("\n\t... ");
                sb.append(throwable.getStackTrace().length - maxFrames);
                sb.append(" more");
            }
            if (includeCause) {
                Throwable cause = throwable.getCause();
                if (cause != null) {
                    sb.append("\nCaused by: ");
                    // The cause's budget is halved by integer division, so maxFrames 1 gives the
                    // cause 0 frames and only its header plus a "... N more" line. Passing false
                    // keeps recursion to one level.
                    sb.append(formatStackTrace(cause, maxFrames / 2, false));
                }
            }
            return sb.toString();
        }
        String str = StringFormat.wrapNumber(maxFrames, "Requested element count ", " is less than zero.");
        Failures.fail(str);
        return null;
    }

    /**
     * With GRANTED the same list instance is returned unchanged. Otherwise a new list keeps only
     * the reports whose type is not in reportedEventTypes. Every element is cast to String, so a
     * non-string element throws ClassCastException.
     */
    public static final List filterByConsent(List reports, ConsentState consentState) {
        consentState.getClass();
        if (consentState == ConsentState.GRANTED) return reports;
        ArrayList filtered = new ArrayList();
        for (Object element : reports) {
            if (!isReportableEvent((String) element)) {
                filtered.add(element);
            }
        }
        return filtered;
    }

    /**
     * Takes the value of the first "type":"..." pair found anywhere in the raw text, which can
     * include a nested object, and checks it against reportedEventTypes. Example: {"type" :
     * "parse_error"} yields parse_error and returns true. With no match, type stays null and is
     * looked up as null.
     */
    public static final boolean isReportableEvent(String eventJson) {
        eventJson.getClass();
        Regex regex = eventTypePattern;
        regex.getClass();
        Pattern compiled = regex.pattern;
        Matcher matcher = compiled.matcher(eventJson);
        matcher.getClass();
        boolean found = matcher.find(0);
        RegexMatcher matchResult = null;
        if (found) {
            matchResult = new RegexMatcher(matcher, eventJson);
        }
        String type = null;
        if (matchResult != null) {
            type = (String) ListUtils.getOrNull(1, matchResult.getMatches());
        }
        Set reported = reportedEventTypes;
        return ListUtils.contains(reported, type);
    }

    /**
     * A real value that is literally "unknown" is dropped too, because it cannot be told apart
     * from the sentinel.
     */
    public static final void putIfKnown(JSONObject json, String key, String value) throws JSONException {
        boolean skip = ObjectsUtil.areEqual(value, UNKNOWN_VALUE);
        if (!skip) {
            json.put(key, value);
        }
    }

    /**
     * Same as sanitizeLongText except that line breaks are kept: trim, empty becomes "unknown",
     * and the result is capped at 4000 chars.
     */
    public static final String trimText(String raw) {
        if (raw != null) {
            String trimmed = StringsKt.trim(raw).toString();
            if (trimmed != null) {
                String output = trimmed.length() > 0 ? trimmed : null;
                if (output != null) {
                    if (output.length() <= MAX_TEXT_LENGTH) {
                        return output;
                    }
                    return StringsKt.take(output, MAX_TEXT_LENGTH);
                }
            }
        }
        return UNKNOWN_VALUE;
    }

    /**
     * Same pipeline as sanitizeLongText but capped at 240 chars. Example: a 300-char error message
     * keeps its first 240 chars.
     */
    public static final String sanitizeShortText(String raw) {
        if (raw != null) {
            String trimmed = StringsKt.trim(raw).toString();
            if (trimmed != null) {
                String w = trimmed.replace('\n', ' ');
                w.getClass();
                String normalized = w.replace('\r', ' ');
                normalized.getClass();
                String output = normalized.length() > 0 ? normalized : null;
                if (output != null) {
                    if (output.length() <= MAX_SHORT_TEXT_LENGTH) {
                        return output;
                    }
                    return StringsKt.take(output, MAX_SHORT_TEXT_LENGTH);
                }
            }
        }
        return UNKNOWN_VALUE;
    }

    /**
     * Missing string fields are omitted and numeric fields are written only when non-null.
     */
    public static final JSONObject buildFormatJson(FormatInfo format) throws JSONException {
        JSONObject json = new JSONObject();
        putIfKnown(json, "codecLabel", sanitizeShortText(format.codecLabel));
        putIfKnown(json, "sampleMimeType", sanitizeShortText(format.sampleMimeType));
        putIfKnown(json, "codecs", sanitizeShortText(format.codecs));
        putIfKnown(json, "resolution", sanitizeShortText(format.resolution));
        Number channelCount = format.channelCount;
        if (channelCount != null) json.put("channelCount", channelCount.intValue());
        Number sampleRate = format.sampleRate;
        if (sampleRate != null) json.put("sampleRate", sampleRate.intValue());
        Number pcmEncoding = format.pcmEncoding;
        if (pcmEncoding != null) json.put("pcmEncoding", pcmEncoding.intValue());
        putIfKnown(json, "dynamicRange", sanitizeShortText(format.dynamicRange));
        putIfKnown(json, "colorInfo", sanitizeShortText(format.colorInfo));
        return json;
    }

    /**
     * The order matters. Backslashes are doubled first, so the backslashes added for \n and \r are
     * not doubled again. Double quotes become single quotes. The 1200-char cap applies after
     * escaping, so escapes count toward it. Example: a"b plus a newline becomes a'b\n written as
     * two chars.
     */
    public static final String escapeForLog(String str) {
        str = StringsKt.replace(str, "\\", "\\\\", false);
        str = StringsKt.replace(str, "\"", "'", false);
        str = StringsKt.replace(str, "\n", "\\n", false);
        str = StringsKt.replace(str, "\r", "\\r", false);

        return StringsKt.take(str, 1200);
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Shared caps: 4000 for free text and 240 for diagnostic fields; "unknown" is the sentinel
     * that putIfKnown filters out.
     */
    private static final int MAX_TEXT_LENGTH = 4000;
    private static final int MAX_SHORT_TEXT_LENGTH = 240;
    private static final String UNKNOWN_VALUE = "unknown";

    public static final Set reportedEventTypes = OrderedSets.setOf(new String[]{"playback_error", "playback_recovery", "java_crash_snapshot", "parse_error"});
    /**
     * Group 1 captures the characters between the opening and closing quotes of the type value,
     * with any whitespace allowed around the colon.
     */
    public static final Regex eventTypePattern = new Regex("\"type\"\\s*:\\s*\"([^\"]+)\"");
}
