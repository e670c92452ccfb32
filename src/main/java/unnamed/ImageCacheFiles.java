/*
 * Resolves the relative path "image_cache" against a cache folder. It first measures the path's
 * root prefix; a rooted path is returned unchanged, and otherwise it is joined to the folder with
 * a single separator.
 */
package unnamed;

import java.io.File;
import kotlin.text.StringsKt;

public abstract class ImageCacheFiles extends CoroutineRunner {
    // Resolves "image_cache" against the given folder unless the path is already rooted.
    public static File resolveImageCacheFile(File cacheFolder) {
        File imageCache = new File("image_cache");

        String path = imageCache.getPath();
        path.getClass();

        // Root length: 1 for a single leading separator. For a double leading separator, up to and
        // including the separator after the next segment, or 1 if there is none. Just past the
        // separator for "X:" followed by a separator. The whole length for a path ending in ':'
        // with no separator. 0 otherwise.
        int rootLength = 0;
        int i = 0;
        char separator = File.separatorChar;
        int firstIndex = StringsKt.indexOf(path, separator, 0, false);
        if (firstIndex == 0) {
            if (path.length() > 1 && path.charAt(1) == separator) {
                int nextIndex = StringsKt.indexOf(path, separator, 2, false);
                if (nextIndex < 0) {
                    i = 1;
                } else {
                    nextIndex = StringsKt.indexOf(path, separator, nextIndex + 1, false);
                    i = nextIndex < 0 ? path.length() : nextIndex + 1;
                }
            } else {
                i = 1;
            }
        } else if (firstIndex <= 0 || path.charAt(firstIndex - 1) != ':') {
            if (firstIndex == -1 && StringsKt.endsWith(path, ':', false)) {
                i = path.length();
            }
        } else {
            i = firstIndex + 1;
        }
        rootLength = i;

        if (rootLength > 0) {
            return imageCache;
        }

        String cacheFolderStr = cacheFolder.toString();
        cacheFolderStr.getClass();
        // Example: "/data/cache/" gives "/data/cache/image_cache", and "/data/cache" gets a
        // separator added before "image_cache". An empty folder yields just "image_cache".
        if (cacheFolderStr.length() == 0 || StringsKt.endsWith(cacheFolderStr, separator, false)) {
            return new File(cacheFolderStr + imageCache);
        }
        return new File(cacheFolderStr + separator + imageCache);
    }
}
