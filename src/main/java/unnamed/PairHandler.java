/*
 * Behaves differently depending on which constructor built it, as recorded in kind. Kind 0 serves
 * a prepared-statement cache: apply prepares the given SQL string on its connection, and accept
 * closes the statement passed as the second argument. Kind 1 serves cache files: accept copies the
 * bitmap, metadata and version of its second argument into the weak memory cache, and compare
 * returns the second argument's version. Calls a kind does not handle fall through to the base
 * class.
 */
package unnamed;

public final class PairHandler extends SizedCache {

  public final int kind;

  public final Object owner;

  public PairHandler(final PreparedStatementCache cache) {
    super(25);
    this.kind = 0;
    this.owner = cache;
  }

  public PairHandler(final int arg, final CacheFiles field1) {
    super(arg);
    this.kind = 1;
    this.owner = field1;
  }

  @Override
  public Object apply(final Object p0) {
    String name;
    switch (kind) {
        case 0:
            {
                name = (String) p0;
                // Fails fast with NullPointerException on a null SQL string, before anything is
                // prepared.
                name.getClass();
                return ((PreparedStatementCache) owner).connection.prepare(name);
            }
        default:
            return super.apply(p0);
    }
  }

  @Override
  public final void accept(final Object obj, final Object obj2, final Object obj3) {
    try {
      switch (kind) {
          case 0:
              {
                  final String s = (String) obj;
                  final AutoCloseable closeable = (SqliteStatement) obj2;
                  final SqliteStatement sqliteStatement = (SqliteStatement) obj3;
                  s.getClass();
                  closeable.getClass();
                  // A failure while closing is rethrown unchecked through sneakyThrow.
                  closeable.close();
                  break;
              }
          default:
              {
                  final MemoryCacheKey key = (MemoryCacheKey) obj;
                  final CachedBitmap cachedBitmap = (CachedBitmap) obj2;
                  final CachedBitmap cachedBitmap2 = (CachedBitmap) obj3;
                  final WeakMemoryCache weakCache = (WeakMemoryCache) ((CacheFiles) this.owner).weakMemoryCache;
                  // The entry's bitmap, metadata and version are copied into the weak cache under
                  // the same key.
                  weakCache.set(key, cachedBitmap.bitmap, cachedBitmap.metadata, cachedBitmap.version);
                  break;
              }
      }
    } catch (Throwable undeclared) {
      throw sneakyThrow(undeclared);
    }
  }

  @Override
  public int compare(Object p0, Object p1) {
    switch (kind) {
        case 1:
            {
                final MemoryCacheKey key = (MemoryCacheKey) p0;
                // For kind 1 the result depends only on the cached bitmap's version; the key plays
                // no part.
                return ((CachedBitmap) p1).version;
            }
        default:
            return super.compare(p0, p1);
    }
  }

  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
