// Stand-in for two things the renamed build merged under one name: Kotlin's error() (fail throws
// IllegalStateException with the message) and an analytics payload of Media3's decoder events
// (token, decoder name and two times, in the order the dispatcher passes them).
package unnamed;

public final class ErrorLog {
    public final Object token;
    public final String id;
    public final long endOffset;
    public final long startOffset;

    public ErrorLog(Object token, String id, long endOffset, long startOffset) {
        this.token = token;
        this.id = id;
        this.endOffset = endOffset;
        this.startOffset = startOffset;
    }

    public static void fail(String message) {
        throw new IllegalStateException(message);
    }
}
