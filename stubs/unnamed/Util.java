// Stand-in for OkHttp's internal Util (with Media3's Util.intToStringMaxRadix), as the renamed build calls it.
package unnamed;

import java.io.Closeable;
import java.io.InterruptedIOException;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

public final class Util {
    public static final byte[] EMPTY_BYTE_ARRAY = new byte[0];
    public static final TimeZone UTC = TimeZone.getTimeZone("GMT");

    private Util() {
    }

    public static String format(String format, Object... args) {
        return String.format(Locale.US, format, args);
    }

    public static boolean isSensitiveHeader(String name) {
        return name.equalsIgnoreCase("Authorization") || name.equalsIgnoreCase("Cookie")
                || name.equalsIgnoreCase("Proxy-Authorization") || name.equalsIgnoreCase("Set-Cookie");
    }

    /** Bundle key of a numbered field: the number in base 36. */
    public static String keyForField(int field) {
        return Integer.toString(field, Character.MAX_RADIX);
    }

    /** Value of a hex digit, or -1 for any other char. */
    public static int hexDigit(char c) {
        if (c >= '0' && c <= '9') {
            return c - '0';
        }
        if (c >= 'a' && c <= 'f') {
            return c - 'a' + 10;
        }
        if (c >= 'A' && c <= 'F') {
            return c - 'A' + 10;
        }
        return -1;
    }

    /**
     * Reads source until it ends or timeoutMillis pass, discarding the bytes. True when the end was
     * reached in time.
     */
    public static boolean skipAll(Source source, int timeoutMillis) {
        long now = System.nanoTime();
        Timeout timeout = source.timeout();
        long originalDeadline = timeout.hasDeadline() ? timeout.deadlineNanoTime() - now : Long.MAX_VALUE;
        timeout.deadline(now + Math.min(originalDeadline, TimeUnit.MILLISECONDS.toNanos(timeoutMillis)));
        try {
            Buffer2 skipBuffer = new Buffer2();
            while (source.read(8192L, skipBuffer) != -1L) {
                skipBuffer.clear();
            }
            return true;
        } catch (Throwable e) {
            if (e instanceof InterruptedIOException) {
                return false;
            }
            throw Buffer2.sneaky(e);
        } finally {
            if (originalDeadline == Long.MAX_VALUE) {
                timeout.clearDeadline();
            } else {
                timeout.deadline(now + originalDeadline);
            }
        }
    }

    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception ignored) {
        }
    }
}
