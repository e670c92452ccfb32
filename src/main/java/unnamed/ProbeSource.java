/*
 * Narrows a source to an id and an environment whose only service is a cache directory.
 */
package unnamed;

import java.io.File;

/** The playlist source whose channels are probed: its id, and where its probe files may be cached. */
public interface ProbeSource {
    String getId();

    Environment environment();

    interface Environment {
        File cacheDir();
    }
}
