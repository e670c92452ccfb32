/*
 * Formats playback events into single log lines under the XptvPlayback tag. Most slot events go
 * through buildEvent, which pairs a fixed list of twenty optional values with the labels in
 * EVENT_FIELDS and drops the masked or null ones. Each log method fills only the positions it
 * knows and leaves the rest null. describe renders channels, lines and enums compactly for every
 * writer, and blocksPreload and the layout helpers are stateless utilities.
 */
package unnamed;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * The playback log: one line per event of the player slots (switch start, commit, transitions,
 * errors, timings, heartbeats), with the channel and line it concerns. Also the small view helpers
 * the slots share.
 */
public final class Analytics {
    public static final String TAG = "XptvPlayback";

    /** The labels of buildEvent's values, in order. */
    private static final String[] EVENT_FIELDS = {"state", "channel", "decoderMode", "media", "variantIndex", "variantCount",
            "candidateCount", "activeChannel", "primaryChannel", "subtitleTrackCount", "audioOnly", "started", "positionMs",
            "durationMs", "bufferedPositionMs", "bitrate", "memory", "errorCode", "errorMessage", "detail"};

    private Analytics() {
    }

    /**
     * One event line: the name, then each value whose bit in mask is clear and which is not null,
     * as label=value. Channels are written by id and name, lines by URL and engine.
     */
    public static String buildEvent(String name, Object state, Object channel, Object decoderMode, Object media,
            Object variantIndex, Object variantCount, Object candidateCount, Object activeChannel, Object primaryChannel,
            Object subtitleTrackCount, Object audioOnly, Object started, Object positionMs, Object durationMs,
            Object bufferedPositionMs, Object bitrate, Object memory, Object errorCode, Object errorMessage, Object detail,
            int mask) {
        // This array's order must match EVENT_FIELDS exactly, because index i of one names index i
        // of the other; adding a field means changing both arrays and every caller's argument
        // list.
        Object[] values = {state, channel, decoderMode, media, variantIndex, variantCount, candidateCount, activeChannel,
                primaryChannel, subtitleTrackCount, audioOnly, started, positionMs, durationMs, bufferedPositionMs, bitrate,
                memory, errorCode, errorMessage, detail};
        StringBuilder line = new StringBuilder(name);
        for (int i = 0; i < values.length; i++) {
            // Bit i+1 of mask hides value i, and bit 0 is never read: mask 2 hides state, and mask
            // 6 hides state and channel. Every caller here passes 0.
            Object value = (mask & (1 << (i + 1))) != 0 ? null : values[i];
            // Null values are skipped, so buildEvent("x", "A", null, ...) with mask 0 gives "x
            // state=A".
            if (value != null) {
                line.append(' ').append(EVENT_FIELDS[i]).append('=').append(describe(value));
            }
        }
        return line.toString();
    }

    public static void logEvent(String event) {
        Log.i(TAG, event);
    }

    /** An event with named fields, written in the capability scan's log format. */
    public static void logEvent(String event, LogField... fields) {
        Log.i(TAG, ScanLog.line(event, fields));
    }

    public static void report(String event) {
        logEvent(event);
    }

    /**
     * The type checks run in order and fall back to String.valueOf, so null becomes "null" and any
     * other object uses its toString; enums are written by name(), ignoring any toString override.
     */
    public static String describe(Object value) {
        if (value instanceof PlaylistChannel) {
            PlaylistChannel channel = (PlaylistChannel) value;
            // A channel with id 7 and name News is written 7(News).
            return channel.id + "(" + channel.name + ")";
        }
        if (value instanceof ResolvedMedia) {
            ResolvedMedia media = (ResolvedMedia) value;
            return media.url + "[" + media.engine + "/" + media.streamType + "]";
        }
        if (value instanceof Enum) {
            return ((Enum) value).name();
        }
        return String.valueOf(value);
    }

    public static void logTransition(String state, PlaylistChannel channel, Object decoderMode, ResolvedMedia media,
            int index, int count) {
        // index and count fill variantIndex and variantCount and every later value is null, so
        // only the slot state, channel, decoder mode, line and variant position appear.
        logEvent(buildEvent("slot_prepare", state, channel, decoderMode, media, index, count, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, 0));
    }

    public static void logPlayback(String state, PlaylistChannel channel, Object decoderMode, ResolvedMedia media, int index,
            int count) {
        // Delegates unchanged, so playback updates are also logged under the slot_prepare name.
        logTransition(state, channel, decoderMode, media, index, count);
    }

    public static void logPlaybackError(String state, PlaylistChannel channel, Object decoderMode, ResolvedMedia media,
            Integer index, Integer count, PlaybackEvent event) {
        // The event's code name, message and detail fill the last three positions, and the eleven
        // values between are null.
        logEvent(buildEvent("playback_error", state, channel, decoderMode, media, index, count, null, null, null, null, null,
                null, null, null, null, null, null, event.errorCodeName, event.message, event.detail, 0));
    }

    /** A player state change of a slot's engine: state, play request, playing, position and buffered position. */
    public static void logPlayerState(String state, PlaylistChannel channel, Object decoderMode, ResolvedMedia media,
            Integer index, Integer count, int playerState, boolean playWhenReady, boolean isPlaying, long positionMs,
            long bufferedPositionMs) {
        // isPlaying is written under the started label. positionMs and bufferedPositionMs always
        // appear because primitives never box to null, and the player state and play request share
        // the detail text.
        logEvent(buildEvent("player_state", state, channel, decoderMode, media, index, count, null, null, null, null, null,
                isPlaying, positionMs, null, bufferedPositionMs, null, null, null, null,
                "playerState=" + playerState + " playWhenReady=" + playWhenReady, 0));
    }

    public static void logPlayerReady(String state, PlaylistChannel channel, Object decoderMode, ResolvedMedia media,
            Integer index, Integer count) {
        logEvent(buildEvent("player_ready", state, channel, decoderMode, media, index, count, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, 0));
    }

    /** The video format the engine reported for the slot's line. */
    public static void logVideoFormat(String state, PlaylistChannel channel, Object decoderMode, ResolvedMedia media,
            Integer index, Integer count, MediaDetailsRecord format) {
        // The bitrate gets its own label, while codec, resolution and frame rate are joined into
        // detail.
        logEvent(buildEvent("video_format", state, channel, decoderMode, media, index, count, null, null, null, null, null,
                null, null, null, null, format.bitrate, null, null, null,
                "codec=" + format.codec + " resolution=" + format.resolution + " frameRate=" + format.frameRate, 0));
    }

    public static void logTiming(String name, long requestId, PlaylistChannel channel, long elapsedMs, long sinceLastMs,
            boolean failed) {
        // Built directly rather than through buildEvent: a null channel prints channel=null, and
        // the failed word is added only when the flag is true.
        Log.i(TAG, name + " requestId=" + requestId + " channel=" + (channel != null ? describe(channel) : null)
                + " elapsedMs=" + elapsedMs + " sinceLastMs=" + sinceLastMs + (failed ? " failed" : ""));
    }

    /** The name and channel, then each extra (Pair2 or KeyValue) as given. */
    public static void logWithExtra(String name, PlaylistChannel channel, Object... extras) {
        StringBuilder line = new StringBuilder(name);
        if (channel != null) {
            line.append(" channel=").append(describe(channel));
        }
        for (Object extra : extras) {
            // Each extra is appended through its own toString after one space, so the extra's type
            // decides its text.
            line.append(' ').append(extra);
        }
        Log.i(TAG, line.toString());
    }

    public static void logChannelEvent(String name, Object state, PlaylistChannel channel, Object... extras) {
        // A non-null state is folded into the name, so name zap with state READY gives "zap
        // state=READY" before the channel.
        logWithExtra(state != null ? name + " state=" + state : name, channel, extras);
    }

    /**
     * Lines on libVLC, and multicast lines (RTP, UDP), are not preloaded: a second engine or a
     * second joined group would compete with the one on screen.
     */
    public static boolean blocksPreload(ResolvedMedia media) {
        return media.engine == PlaybackEngine.LIBVLC || media.streamType == StreamType.RTP || media.streamType == StreamType.UDP;
    }

    public static ViewGroup.LayoutParams defaultLayoutParams() {
        // A new params object is made on each call, so callers never share one instance.
        return new FrameLayout.LayoutParams(-1, -1);
    }

    /** Gives a video view the layout's full size and resets any offset left by an off-screen attach. */
    public static void bindSurface(View view, ViewGroup.LayoutParams params) {
        // Alpha is also reset to 1, so a view left transparent is fully shown again.
        view.setTranslationX(0.0F);
        view.setTranslationY(0.0F);
        view.setAlpha(1.0F);
        view.setLayoutParams(params);
    }
}
