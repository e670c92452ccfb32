// Stand-in for Okio's String.toPath(), as the renamed build calls it.
package unnamed;

import java.io.File;

public final class PathUtil {
    private PathUtil() {
    }

    /** path with redundant separators and "." segments removed, as java.io.File normalizes it. */
    public static FilePath toPath(String path) {
        String normalized = new File(path).getPath();
        return new FilePath(ByteSeq.encodeUtf8(normalized));
    }
}
