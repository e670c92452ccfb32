/*
 * A mutable holder whose two fields stay null until a caller sets them.
 */
package unnamed;

import java.io.File;

/** Where the channel media cache keeps its files, and the URL opener it was set up with. */
public final class MediaCacheConfig {
    public File directory;
    public ArtworkRequest policy;

    public MediaCacheConfig() {
    }
}
