/*
 * Builds a cache key from a File source: its path, or the path plus lastModified so that changing
 * the file changes the key. A missing file gives lastModified 0, for example "data/x.bin:0".
 */
package unnamed;

import java.io.File;

public final class FileKeyGenerator implements KeyFactory {
    public final boolean includeLastModified;

    @Override
    public final String buildKey(Object source, RequestContext context) {
        File file = (File) source;
        if (this.includeLastModified) {
            return file.getPath() + ":" + file.lastModified();
        }

        return file.getPath();
    }

    public FileKeyGenerator(boolean includeLastModified) {
        this.includeLastModified = includeLastModified;
    }
}
