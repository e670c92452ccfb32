package unnamed;

public final class CacheFiles {
}
