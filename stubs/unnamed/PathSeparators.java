// Stand-in for Okio's path separator byte strings.
package unnamed;

public final class PathSeparators {
    public static final ByteSeq SLASH = ByteSeq.encodeUtf8("/");
    public static final ByteSeq BACKSLASH = ByteSeq.encodeUtf8("\\");

    private PathSeparators() {
    }
}
