// Stand-in for kotlin.jvm.internal.Intrinsics, as the renamed build calls it, together with the few
// small helpers the shrink merged into the same class.
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;

public class ObjectsUtil {
    public static boolean areEqual(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }

    public static boolean equal(Object first, Object second) {
        return areEqual(first, second);
    }

    public static boolean equals(Object first, Object second) {
        return areEqual(first, second);
    }

    public static void throwUninitialized(String propertyName) {
        throw new kotlin.UninitializedPropertyAccessException("lateinit property " + propertyName + " has not been initialized");
    }

    public static void throwUninitializedProperty(String propertyName) {
        throwUninitialized(propertyName);
    }

    /** A gesture command sends no key of its own where no destination maps it; the caller then sends nothing. */
    /**
     * The remote key a touch gesture stands for: a tap is center, a long press the menu key, swipes
     * move the other way (a swipe up is D-pad down, like dragging a list), and a swipe in from an
     * edge is back.
     */
    public static Integer keyCodeFor(GestureType command) {
        switch (command) {
            case TAP:
                return 23;
            case LONG_PRESS:
                return 82;
            case SWIPE_LEFT:
                return 22;
            case SWIPE_RIGHT:
                return 21;
            case SWIPE_UP:
                return 20;
            case SWIPE_DOWN:
                return 19;
            case LEFT_EDGE_SWIPE_RIGHT:
            case RIGHT_EDGE_SWIPE_LEFT:
                return 4;
            default:
                return null;
        }
    }

    /** The explicit port, or the scheme's default one (80 for http, 443 for https), or -1. */
    public static int portOf(URI uri) {
        int port = uri.getPort();
        if (port != -1) {
            return port;
        }
        String scheme = uri.getScheme();
        if ("http".equalsIgnoreCase(scheme)) {
            return 80;
        }
        if ("https".equalsIgnoreCase(scheme)) {
            return 443;
        }
        return -1;
    }

    /** Whether the event's screen position falls inside the view's on-screen bounds; a hidden view holds none. */
    public static boolean isTouchInside(View view, MotionEvent event) {
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return false;
        }
        Rect rect = new Rect();
        if (!view.getGlobalVisibleRect(rect)) {
            return false;
        }
        return rect.contains((int) event.getRawX(), (int) event.getRawY());
    }

    public static boolean isEventInside(View view, MotionEvent event) {
        return isTouchInside(view, event);
    }

    /** A fresh empty file in the cache directory, named after the process and thread; null if none can be made. */
    public static File getTempFile(Context context) {
        File cacheDir = context.getCacheDir();
        if (cacheDir == null) {
            return null;
        }
        String prefix = ".font" + android.os.Process.myPid() + "-" + android.os.Process.myTid() + "-";
        for (int i = 0; i < 100; i++) {
            File file = new File(cacheDir, prefix + i);
            try {
                if (file.createNewFile()) {
                    return file;
                }
            } catch (IOException ignored) {
                // Tries the next name.
            }
        }
        return null;
    }

    public static boolean copyToFile(File file, Resources resources, int id) {
        try (InputStream in = resources.openRawResource(id); FileOutputStream out = new FileOutputStream(file, false)) {
            byte[] buffer = new byte[1024];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            return true;
        } catch (IOException | RuntimeException e) {
            return false;
        }
    }

    /** Drops every trigger Room made to keep FTS tables in sync (their names start with room_fts_content_sync_). */
    public static void dropFtsSyncTriggers(SqliteConnection connection) {
        List<String> names = new ArrayList<>();
        try (SqliteStatement statement = connection.prepare("SELECT name FROM sqlite_master WHERE type = 'trigger'")) {
            while (statement.step()) {
                names.add(statement.getText(0));
            }
        }
        for (String name : names) {
            if (name.startsWith("room_fts_content_sync_")) {
                try (SqliteStatement drop = connection.prepare("DROP TRIGGER IF EXISTS " + name)) {
                    drop.step();
                }
            }
        }
    }

    /** Drops the stack frames down to the last one of the named class, as Kotlin's Intrinsics do. */
    public static Throwable sanitizeStackTrace(Throwable throwable, String className) {
        StackTraceElement[] trace = throwable.getStackTrace();
        int last = -1;
        for (int i = 0; i < trace.length; i++) {
            if (className.equals(trace[i].getClassName())) {
                last = i;
            }
        }
        throwable.setStackTrace(java.util.Arrays.copyOfRange(trace, last + 1, trace.length));
        return throwable;
    }

    /**
     * A channel's artwork: its cached logo URL, else its playlist logo URL, else the text artwork of
     * its name; null when there is neither a URL nor a name.
     */
    public static ArtworkSource resolveArtwork(String name, String logoUrl, String cachedLogoUrl) {
        if (cachedLogoUrl != null && !cachedLogoUrl.trim().isEmpty()) {
            return new Image(cachedLogoUrl.trim());
        }
        if (logoUrl != null && !logoUrl.trim().isEmpty()) {
            return new Image(logoUrl.trim());
        }
        return textArtworkFor(name);
    }

    public static ArtworkSource artworkFor(String name, String logoUrl, String cachedLogoUrl) {
        return resolveArtwork(name, logoUrl, cachedLogoUrl);
    }

    /** The text shown for a channel in place of (or while loading) its logo. */
    public static ArtworkResource findArtwork(String name) {
        return textArtworkFor(name);
    }

    /**
     * The channel name without spaces, cut to 4 characters, e.g. "CCTV 13 News" gives "CCTV";
     * null for a blank name.
     */
    public static ArtworkResource textArtworkFor(String name) {
        if (name == null) {
            return null;
        }
        String compact = name.replaceAll("\\s+", "");
        if (compact.isEmpty()) {
            return null;
        }
        int end = compact.offsetByCodePoints(0, Math.min(4, compact.codePointCount(0, compact.length())));
        return new ArtworkResource(compact.substring(0, end));
    }

    /** Media3's Ac3Util.parseAc3SyncframeInfo over the bits at the buffer's position, which is kept. */
    public static SyncFrameInfo parseSyncFrame(ParsableBitArray data) {
        androidx.media3.common.util.ParsableBitArray bits = new androidx.media3.common.util.ParsableBitArray(data.data, data.byteLimit);
        bits.setPosition(data.getPosition());
        androidx.media3.extractor.Ac3Util.SyncFrameInfo info = androidx.media3.extractor.Ac3Util.parseAc3SyncframeInfo(bits);
        return new SyncFrameInfo(info.mimeType, info.streamType, info.channelCount, info.sampleRate, info.frameSize, info.sampleCount, info.bitrate);
    }
}
