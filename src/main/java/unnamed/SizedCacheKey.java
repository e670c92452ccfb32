/*
 * Wraps a cache source and a new SizedCache of the given size in a key whose equality ignores
 * both, so in hashed collections every instance matches every other.
 */
package unnamed;

public final class SizedCacheKey {
  public final CacheSource source;

  public final SizedCache cache;

  public SizedCacheKey(int size, CacheSource source) {
    this.source = source;
    // Touches the defaults class; the value itself is not used.
    int defaultValue = SizedCacheDefaults.DEFAULT;
    this.cache = new SizedCache(size);
  }

  @Override
  public boolean equals(Object other) {
    // All instances are equal and share one hash, so size and source never distinguish keys.
    return other instanceof SizedCacheKey;
  }

  @Override
  public int hashCode() {
    return SizedCacheKey.class.hashCode();
  }
}
