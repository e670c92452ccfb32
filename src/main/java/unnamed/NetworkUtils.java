/*
 * Stateless static helpers used independently of one another: text parsing, RTP time conversion,
 * network interface lookup, packed durations, coroutine job hooks, timeline state, player view
 * settings and clock formatting. None holds state, so the order of calls does not matter.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.LinkProperties;
import android.net.Network;
import android.view.View;

import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;

/**
 * Helpers for the stream loaders and the player views: JSON field text, RTP timing, the multicast
 * interface, and how a player view is shown.
 */
public final class NetworkUtils {
    private NetworkUtils() {
    }

    /** The field's value as text: strings and numbers as written, a JSON null as null. */
    public static String readString(JsonTokenReader reader) {
        return reader.nextString();
    }

    /** The text trimmed, or null when nothing but blanks is left. */
    public static String normalize(String value) {
        // "  a " gives "a", while null and "   " both give null.
        if (value == null) {
            return null;
        }
        String trimmed = value.trim();
        return trimmed.isEmpty() ? null : trimmed;
    }

    /** The sample time of an RTP timestamp, counted from the first timestamp at the clock rate. */
    public static long toSampleTimeUs(long baseTimeUs, long rtpTimestamp, long firstRtpTimestamp, int clockRate) {
        long ticks = rtpTimestamp - firstRtpTimestamp;
        // Whole seconds and the remainder are scaled separately, so ticks are never multiplied by
        // a million, which could overflow. With first 1000, timestamp 136000 and rate 90000, ticks
        // is 135000: 1 s, plus 45000 × 1000000 / 90000 = 500000 µs, so the result is base +
        // 1500000. A zero clockRate throws ArithmeticException.
        return baseTimeUs + (ticks / clockRate) * 1_000_000L + (ticks % clockRate) * 1_000_000L / clockRate;
    }

    /**
     * The interface that multicast joins go out on: the active network's, else the first one that
     * is up, not loopback and multicast capable; null leaves the choice to the system.
     */
    public static NetworkInterface findNetworkInterface(Context context) throws SocketException {
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        Network network = connectivity != null ? connectivity.getActiveNetwork() : null;
        LinkProperties link = network != null ? connectivity.getLinkProperties(network) : null;
        // The active network's interface is preferred; if it has no name or getByName finds
        // nothing, the scan below runs.
        if (link != null && link.getInterfaceName() != null) {
            NetworkInterface active = NetworkInterface.getByName(link.getInterfaceName());
            if (active != null) {
                return active;
            }
        }
        // Interfaces are taken in the order the system lists them, and the first match wins.
        for (NetworkInterface candidate : Collections.list(NetworkInterface.getNetworkInterfaces())) {
            if (candidate.isUp() && !candidate.isLoopback() && candidate.supportsMulticast()) {
                return candidate;
            }
        }
        return null;
    }

    /** A packed Duration (see Duration) of the value in the unit. */
    public static long toDuration(long value, DurationUnit unit) {
        // Duration.MAX_NANOS expressed in the caller's unit; TimeUnit.convert saturates at the
        // Long limits instead of overflowing.
        long maxInUnit = unit.timeUnit.convert(Duration.MAX_NANOS, java.util.concurrent.TimeUnit.NANOSECONDS);
        // Values that fit are stored as nanoseconds, so 5 SECONDS becomes 5000000000 ns; larger
        // ones fall back to milliseconds clamped to ±Duration.MAX_MILLIS.
        if (-maxInUnit <= value && value <= maxInUnit) {
            return Duration.ofNanos(java.util.concurrent.TimeUnit.NANOSECONDS.convert(value, unit.timeUnit));
        }
        long millis = java.util.concurrent.TimeUnit.MILLISECONDS.convert(value, unit.timeUnit);
        return durationOfMillis(Math.max(-Duration.MAX_MILLIS, Math.min(Duration.MAX_MILLIS, millis)));
    }

    public static long durationOfMillis(long millis) {
        return Duration.ofMillis(millis);
    }

    /** Runs the handler when the job completes, at once if it already has. */
    public static kotlinx.coroutines.DisposableHandle invokeOnCompletion(kotlinx.coroutines.Job job, boolean invokeImmediately,
                                                                        CompletionHandler handler) {
        // false asks for the handler at completion, not when cancellation begins; disposing the
        // returned handle removes it.
        return job.invokeOnCompletion(false, invokeImmediately, handler);
    }

    /** A new job with no parent, as kotlinx.coroutines' Job() makes it. */
    public static ScopeFlagNode newNode() {
        return new ScopeFlagNode(null);
    }

    /**
     * The live timeline that the player's snapshot allows; a resume position, where given, is the
     * position. Without a snapshot nothing can be sought.
     */
    public static PlaybackTimelineState buildTimelineState(PlaybackTimelineSnapshot snapshot, Long resumePositionMs) {
        if (snapshot == null) {
            // Without a snapshot, the position is the resume position or 0, every seek bound is
            // null and seeking is off.
            return new PlaybackTimelineState(PlaybackMode.LIVE, null, resumePositionMs != null ? resumePositionMs : 0L,
                    null, null, null, false, false);
        }
        // A resume position wins over the snapshot's current position; the bounds always come from
        // the snapshot.
        long position = resumePositionMs != null ? resumePositionMs : snapshot.currentPositionMs;
        return new PlaybackTimelineState(PlaybackMode.LIVE, null, position, snapshot.seekableStartPositionMs,
                snapshot.seekableEndPositionMs, snapshot.liveEdgePositionMs, snapshot.isSeekable, false);
    }

    /** Detached from the player and hidden: the state a view returns to when it is released. */
    public static PlayerSettings defaultSettings() {
        return new PlayerSettings(false, 0.0f, false);
    }

    public static void applySettings(View view, PlayerSettings settings) {
        view.setTranslationX(settings.translationX);
        // Hidden uses INVISIBLE, not GONE, so the view keeps its size in the layout.
        view.setVisibility(settings.visible ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * The clock text "HH:MM:SS". In 12-hour form the hour is space-padded (" 9:05:00") and the
     * suffix is AM or PM; in 24-hour form there is no suffix.
     */
    public static TimeModel formatTime(java.time.ZonedDateTime time, TimeFormat format) {
        int hour = time.getHour();
        if (format == TimeFormat.TWELVE_HOUR) {
            // Hours 0 and 12 both become 12: hour 0 prints 12 AM, hour 12 prints 12 PM, and
            // 21:05:07 prints " 9:05:07" PM.
            int hour12 = hour % 12 == 0 ? 12 : hour % 12;
            // Locale.ROOT keeps ASCII digits whatever the device locale.
            return new TimeModel(String.format(java.util.Locale.ROOT, "%2d:%02d:%02d", hour12, time.getMinute(),
                    time.getSecond()), hour < 12 ? "AM" : "PM");
        }
        return new TimeModel(String.format(java.util.Locale.ROOT, "%02d:%02d:%02d", hour, time.getMinute(),
                time.getSecond()), null);
    }
}
