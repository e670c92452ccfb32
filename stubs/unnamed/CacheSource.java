// Stand-in for the source object a renamed build's sized-cache key carries (what the cached values
// are made from); the key never reads it, so it has no members here.
package unnamed;

public interface CacheSource {
}
