// Stand-in for the error Media3's CachedContentIndex raises on a corrupt index, as the renamed build calls it.
package unnamed;

import java.io.IOException;

public final class StorageErrors {
    private StorageErrors() {
    }

    public static void invalidData(String message) throws IOException {
        throw new IOException(message);
    }
}
