// Stand-in for Coil's DataSource: where an image result's data came from.
package unnamed;

public enum ImageDataSource {
    MEMORY_CACHE,
    MEMORY,
    DISK,
    NETWORK
}
