package unnamed;

public final class CacheKey2 {
  public final CacheSource source;

  public final SizedCache cache;

  public CacheKey2(int size, CacheSource source) {
    this.source = source;
    // Touches the defaults class; the value itself is not used.
    int defaultValue = SizedCacheDefaults.DEFAULT;
    this.cache = new SizedCache(size);
  }

  @Override
  public boolean equals(Object other) {
    // All instances are equal and share one hash, so size and source never distinguish keys.
    return other instanceof CacheKey2;
  }

  @Override
  public int hashCode() {
    return CacheKey2.class.hashCode();
  }
}
