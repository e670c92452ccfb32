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
        if (value == null) {
            return null;
        }
        String trimmed = value.trim();
        return trimmed.isEmpty() ? null : trimmed;
    }

    /** The sample time of an RTP timestamp, counted from the first timestamp at the clock rate. */
    public static long toSampleTimeUs(long baseTimeUs, long rtpTimestamp, long firstRtpTimestamp, int clockRate) {
        long ticks = rtpTimestamp - firstRtpTimestamp;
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
        if (link != null && link.getInterfaceName() != null) {
            NetworkInterface active = NetworkInterface.getByName(link.getInterfaceName());
            if (active != null) {
                return active;
            }
        }
        for (NetworkInterface candidate : Collections.list(NetworkInterface.getNetworkInterfaces())) {
            if (candidate.isUp() && !candidate.isLoopback() && candidate.supportsMulticast()) {
                return candidate;
            }
        }
        return null;
    }

    /** Detached from the player and hidden: the state a view returns to when it is released. */
    public static PlayerSettings defaultSettings() {
        return new PlayerSettings(false, 0.0f, false);
    }

    public static void applySettings(View view, PlayerSettings settings) {
        view.setTranslationX(settings.translationX);
        view.setVisibility(settings.visible ? View.VISIBLE : View.INVISIBLE);
    }
}
