// Stand-in for the argument-check helpers of Guava (Preconditions), Okio and Kotlin that the renamed
// build folded into one class.
package unnamed;

import kotlin.NoWhenBranchMatchedException;

public final class Checks {
    // The first pinyin code table of the pinyin library; its data is not carried (see PinyinTables2).
    public static final byte[] pinyinFlags = new byte[0];
    public static final byte[] pinyinValues = new byte[0];

    private Checks() {
    }

    public static void checkArgument(String message, boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException(message);
        }
    }

    public static void checkArgument(boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException();
        }
    }

    /** Guava's lenient format: the %s in template is replaced by arg. */
    public static void checkArgumentFormat(boolean condition, String template, Object arg) {
        if (!condition) {
            int at = template.indexOf("%s");
            throw new IllegalArgumentException(at < 0 ? template + " [" + arg + "]"
                    : template.substring(0, at) + arg + template.substring(at + 2));
        }
    }

    public static Object checkNotNull(Object value, String name) {
        if (value == null) {
            throw new NullPointerException(name + " must not be null");
        }
        return value;
    }

    /** Okio's range check: offset and count must lie within size. */
    public static void checkOffsetAndCount(long size, long offset, long count) {
        if ((offset | count) < 0 || offset > size || size - offset < count) {
            throw new ArrayIndexOutOfBoundsException("size=" + size + " offset=" + offset + " byteCount=" + count);
        }
    }

    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void unreachable() {
        throw new NoWhenBranchMatchedException();
    }
}
