/*
 * Gathers unrelated helpers behind one class. It defines numbered shared instances whose kind only
 * changes toString, plus static helpers that build a player API URL, run a watchdog timeout queue,
 * parse update flavors and release JSON, and create an image loader once. The same instances also
 * act as inert versions of several interfaces: a data source that cannot be opened, a metadata
 * decoder provider for five MIME types, a socket adapter factory that matches by class name, and
 * no-op menu callbacks. scheduleTimeout and awaitTimeout share the sorted list rooted at
 * WatchdogTimeout.head.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Collections;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantLock;

import javax.net.ssl.SSLSocket;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import org.json.JSONException;
import org.json.JSONObject;

public class NullPlaceholder implements MetadataDecoderProvider, SocketAdapterFactory, ByteDataSource, MenuCallback, MediaReader {
    public static final NullPlaceholder PLACEHOLDER_1;
    public static final NullPlaceholder PLACEHOLDER_2;
    public static final NullPlaceholder PLACEHOLDER_3;
    public static final NullPlaceholder PLACEHOLDER_4;
    public static final NullPlaceholder PLACEHOLDER_5;
    public static final NullPlaceholder PLACEHOLDER_6;
    public static final NullPlaceholder PLACEHOLDER_7;
    public static final NullPlaceholder PLACEHOLDER_8;
    public static final NullPlaceholder PLACEHOLDER_9;
    public static final NullPlaceholder PLACEHOLDER_10;
    public static final NullPlaceholder PLACEHOLDER_11;
    public static final NullPlaceholder NO_DECLARED_BRAND;
    public static final NullPlaceholder PLACEHOLDER_13;
    public static final NullPlaceholder NULL_REQUEST_DATA;
    public static final NullPlaceholder PLACEHOLDER_15;
    public static final NullPlaceholder PLACEHOLDER_16;
    public static final NullPlaceholder PLACEHOLDER_17;
    public static final NullPlaceholder PLACEHOLDER_18;
    public static final NullPlaceholder PLACEHOLDER_19;
    public static final NullPlaceholder PLACEHOLDER_20;
    public static final NullPlaceholder PLACEHOLDER_21;
    public static final NullPlaceholder PLACEHOLDER_22;
    public static DefaultImageConfig defaultConfig;
    public static AppImageLoader imageLoader;
    /**
     * Set from the constructor argument; toString gives special text only for 12 and 14.
     */
    public final int kind;

    static {
        PLACEHOLDER_1 = new NullPlaceholder(1);
        PLACEHOLDER_2 = new NullPlaceholder(2);
        PLACEHOLDER_3 = new NullPlaceholder(3);
        PLACEHOLDER_4 = new NullPlaceholder(4);
        PLACEHOLDER_5 = new NullPlaceholder(5);
        PLACEHOLDER_6 = new NullPlaceholder(6);
        PLACEHOLDER_7 = new NullPlaceholder(7);
        PLACEHOLDER_8 = new NullPlaceholder(8);
        PLACEHOLDER_9 = new NullPlaceholder(9);
        PLACEHOLDER_10 = new NullPlaceholder(10);
        PLACEHOLDER_11 = new NullPlaceholder(11);
        NO_DECLARED_BRAND = new NullPlaceholder(12);
        PLACEHOLDER_13 = new NullPlaceholder(13);
        NULL_REQUEST_DATA = new NullPlaceholder(14);
        PLACEHOLDER_15 = new NullPlaceholder(15);
        PLACEHOLDER_16 = new NullPlaceholder(16);
        PLACEHOLDER_17 = new NullPlaceholder(17);
        PLACEHOLDER_18 = new NullPlaceholder(18);
        PLACEHOLDER_19 = new NullPlaceholder(19);
        PLACEHOLDER_20 = new NullPlaceholder(20);
        PLACEHOLDER_21 = new NullPlaceholder(21);
        PLACEHOLDER_22 = new NullPlaceholder(22);
    }

    public NullPlaceholder(int i) {
        this.kind = i;
    }

    public static String buildPlayerApiUrl(XtreamSourceConfig xtreamSourceConfig, String action) {
        xtreamSourceConfig.getClass();
        MutableListBuilder params = ListBuilders.newBuilder();
        params.add(new Pair2("username", xtreamSourceConfig.username));
        params.add(new Pair2("password", xtreamSourceConfig.password));
        // A blank or whitespace-only action leaves the action pair out entirely.
        if (!StringsKt.isBlank(action)) {
            params.add(new Pair2("action", action));
        }
        String query = CollectionsKt.joinToString(ListBuilders.build(params), "&", "", "", -1, "...", new SizeLimit(8));
        String serverUrl = StringsKt.trim(xtreamSourceConfig.serverUrl).toString();
        // A server URL that is blank after trimming goes to Failures.fail and produces no URL.
        if (!StringsKt.isBlank(serverUrl)) {
            return StringsKt.trimEnd(serverUrl, '/') + "/player_api.php?" + query;
        }
        Failures.fail("Xtream server URL is required.");
        return null;
    }

    /**
     * Inserts the timeout into the queue ordered by absolute expiry. The caller must hold
     * WatchdogTimeout.lock, because Condition.signal on a ReentrantLock condition needs the lock
     * held. The first call creates the sentinel head and starts one daemon watchdog thread.
     */
    public static final void scheduleTimeout(WatchdogTimeout timeout, long timeoutNanos, boolean hasDeadline) {
        ReentrantLock reentrantLock = WatchdogTimeout.lock;
        if (WatchdogTimeout.head == null) {
            WatchdogTimeout.head = new WatchdogTimeout();
            WatchdogThread watchdog = new WatchdogThread("Okio Watchdog");
            watchdog.setDaemon(true);
            watchdog.start();
        }
        long nanoTime = System.nanoTime();
        // With both a timeout and a deadline, the earlier one wins. For example, a timeout of 5000
        // ns and a deadline 3000 ns away gives timeoutAt = now + 3000. With neither, the
        // AssertionError is thrown.
        if (timeoutNanos != 0 && hasDeadline) {
            timeout.timeoutAt = Math.min(timeoutNanos, timeout.deadlineNanoTime() - nanoTime) + nanoTime;
        } else if (timeoutNanos != 0) {
            timeout.timeoutAt = timeoutNanos + nanoTime;
        } else {
            if (!hasDeadline) {
                throw new AssertionError();
            }
            timeout.timeoutAt = timeout.deadlineNanoTime();
        }
        long remainingNanos = timeout.timeoutAt - nanoTime;
        WatchdogTimeout previous = WatchdogTimeout.head;
        previous.getClass();
        WatchdogTimeout next;
        // Keep the queue sorted by remaining time.
        while (true) {
            next = previous.next;
            // Remaining times are compared relative to one shared nanoTime, so equal expiries go
            // after existing entries.
            if (next == null || remainingNanos < next.timeoutAt - nanoTime) {
                break;
            }
            previous = next;
        }
        timeout.next = next;
        previous.next = timeout;
        // Signals only when the new entry becomes first, because only then does the watchdog's
        // current wait end too late.
        if (previous == WatchdogTimeout.head) {
            WatchdogTimeout.condition.signal();
        }
    }

    /**
     * Called with WatchdogTimeout.lock held, because Condition.await requires it. Returns null
     * when the caller should check again, the head sentinel after an idle period with an empty
     * queue, or the expired first entry.
     */
    public static WatchdogTimeout awaitTimeout() throws InterruptedException {
        WatchdogTimeout head = WatchdogTimeout.head;
        head.getClass();
        WatchdogTimeout first = head.next;
        if (first == null) {
            long nanoTime = System.nanoTime();
            WatchdogTimeout.condition.await(WatchdogTimeout.idleTimeoutMillis, TimeUnit.MILLISECONDS);
            WatchdogTimeout currentHead = WatchdogTimeout.head;
            currentHead.getClass();
            // The head is returned only if the queue stayed empty for the whole idle time. A new
            // entry or an early wakeup gives null.
            if (currentHead.next != null || System.nanoTime() - nanoTime < WatchdogTimeout.idleTimeoutNanos) {
                return null;
            }
            return WatchdogTimeout.head;
        }
        long nanoTime2 = System.nanoTime();
        long remainingNanos = first.timeoutAt - nanoTime2;
        // Not yet due, so it waits for the remaining time and returns null so the caller runs the
        // check again.
        if (remainingNanos > 0) {
            WatchdogTimeout.condition.await(remainingNanos, TimeUnit.NANOSECONDS);
            return null;
        }
        head.getClass();
        // Unlinks the expired entry and sets state 2 before returning it.
        head.next = first.next;
        first.next = null;
        first.state = 2;
        return first;
    }

    /**
     * Parses the constant "tv", which parseFlavor maps to DeviceType.TV.
     */
    public static DeviceType defaultFlavor() {
        DeviceType x = parseFlavor("tv");
        if (x != null) {
            return x;
        }
        Failures.fail("Unexpected app update flavor: tv");
        return null;
    }

    /**
     * Trims and lowercases with Locale.ROOT before matching, so " TV " gives DeviceType.TV. Null,
     * blank or unknown names return null.
     */
    public static DeviceType parseFlavor(String str) {
        String trimmed;
        String str2 = null;
        if (str != null && (trimmed = StringsKt.trim(str).toString()) != null) {
            str2 = trimmed.toLowerCase(Locale.ROOT);
            str2.getClass();
        }
        if (ObjectsUtil.areEqual(str2, "tv")) {
            return DeviceType.TV;
        }
        if (ObjectsUtil.areEqual(str2, "tv-no-launcher")) {
            return DeviceType.TV_NO_LAUNCHER;
        }
        if (ObjectsUtil.areEqual(str2, "mobile")) {
            return DeviceType.MOBILE;
        }
        return null;
    }

    /**
     * Double-checked creation: the fast path reads the static field with no lock. The second check
     * inside the lock on PLACEHOLDER_2 lets only one thread create the loader.
     */
    public static final AppImageLoader getImageLoader(Context context) {
        AppImageLoader loader = imageLoader;
        if (loader == null) {
            synchronized (PLACEHOLDER_2) {
                loader = imageLoader;
                if (loader == null) {
                    context.getApplicationContext();
                    AppImageLoader created = Assertions3.createImageLoader(context);
                    imageLoader = created;
                    loader = created;
                }
            }
        }
        return loader;
    }

    /**
     * Returns null when the JSON has no "release" object. id, flavor, versionName, fileName,
     * sha256 and downloadUrl are required, and getString throws JSONException if one is missing.
     * track defaults to "stable", versionCode and sizeBytes default to 0, and notes is optional.
     */
    public static ReleaseInfo parseRelease(URL url, String str) throws MalformedURLException, JSONException {
        JSONObject optJSONObject = new JSONObject(str).optJSONObject("release");
        if (optJSONObject == null) {
            return null;
        }
        String string = optJSONObject.getString("downloadUrl");
        return new ReleaseInfo(
                Objects.requireNonNull(optJSONObject.getString("id")),
                Objects.requireNonNull(optJSONObject.getString("flavor")),
                Objects.requireNonNull(optJSONObject.optString("track", "stable")),
                Objects.requireNonNull(optJSONObject.getString("versionName")),
                optJSONObject.optInt("versionCode", 0),
                Objects.requireNonNull(optJSONObject.optString("notes")),
                Objects.requireNonNull(optJSONObject.getString("fileName")),
                optJSONObject.optLong("sizeBytes", 0L),
                Objects.requireNonNull(optJSONObject.getString("sha256")),
                Objects.requireNonNull(new URL(url, string).toString())
        );
    }

    @Override
    public void addTransferListener(DataTransferListener listener) {
    }

    /**
     * Must accept the same five MIME types that createDecoder handles. A type added to one and not
     * the other would reach the Failures.fail branch.
     */
    public boolean supportsFormat(Format2 format2) {
        String str = format2.sampleMimeType;
        return "application/id3".equals(str) || "application/x-emsg".equals(str) || "application/x-scte35".equals(str) || "application/x-icy".equals(str) || "application/vnd.dvb.ait".equals(str);
    }

    @Override
    public void onMenuClosed(OptionsMenu menu, boolean closing) {
    }

    @Override
    public boolean matchesSocket(SSLSocket socket) {
        // Matches by the socket's class name prefix only, with a case-sensitive comparison.
        return StringsKt.startsWith(socket.getClass().getName(), "com.google.android.gms.org.conscrypt.", false);
    }

    @Override
    public void close() {
    }

    /**
     * Walks up the superclass chain until a class has the simple name OpenSSLSocketImpl, and
     * builds the adapter from that class rather than the socket's own class. Reaching the root
     * with no match throws AssertionError.
     */
    @Override
    public SslSocketAdapter create(SSLSocket socket) throws NoSuchMethodException {
        Class socketClass = socket.getClass();
        Class current = socketClass;
        while (!current.getSimpleName().equals("OpenSSLSocketImpl")) {
            current = current.getSuperclass();
            if (current == null) {
                throw new AssertionError("No OpenSSLSocketImpl superclass of socket of type " + socketClass);
            }
        }
        return new ReflectiveSocketAdapter(current);
    }

    @Override
    public Uri getUri() {
        return null;
    }

    /**
     * Chooses a decoder by sample MIME type. The two binary types share BinaryMetadataDecoder and
     * are told apart by 0 for AIT and 1 for emsg. A null or unlisted type falls through to
     * Failures.fail.
     */
    public StatsReporter createDecoder(Format2 format2) {
        String str = format2.sampleMimeType;
        if (str != null) {
            switch (str) {
                case "application/id3":
                    return new Id3MetadataDecoder(null);
                case "application/vnd.dvb.ait":
                    return new BinaryMetadataDecoder(0);
                case "application/x-emsg":
                    return new BinaryMetadataDecoder(1);
                case "application/x-icy":
                    return new IcyMetadataDecoder();
                case "application/x-scte35":
                    return new Scte35Decoder();
            }
        }
        Failures.fail(StringFormat.concat("Attempted to create decoder for unsupported MIME type: ", str));
        return null;
    }

    @Override
    public Map getResponseHeaders() {
        return Collections.EMPTY_MAP;
    }

    /**
     * True only for instances of the MarkerNode subclass.
     */
    public boolean isMarkerNode() {
        return this instanceof MarkerNode;
    }

    /**
     * Always fails. The IOException goes out through sneakyThrow, so callers receive a checked
     * exception that this signature does not declare.
     */
    @Override
    public long open(DataRequest dataRequest) {
        try {
            throw new IOException("PlaceholderDataSource cannot be opened");
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public int read(byte[] bArr, int i, int i2) {
        throw new UnsupportedOperationException();
    }

    /**
     * Draws a straight segment to (length, 0); center and interpolation are not used.
     */
    public void setPosition(float length, float center, float interpolation, EdgePath path) {
        path.lineTo(length, 0.0f);
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 12:
                return "NoDeclaredBrand";
            case 14:
                return "coil.request.NullRequestData";
            default:
                return super.toString();
        }
    }

    @Override
    public boolean onSubMenuOpened(OptionsMenu menu) {
        return false;
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast throws the original object unchanged; the declared return type only
        // lets callers write "throw".
        throw (T) thrown;
    }
}
