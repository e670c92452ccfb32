// The hexadecimal digits OkHttp's URL encoding writes escapes with (upper case).
package unnamed;

public final class HashMapCompat {
    public static final char[] hexDigits = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};

    private HashMapCompat() {
    }
}
