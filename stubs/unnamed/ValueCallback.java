// Stand-in for Guava's Maps.EntryTransformer, as the renamed build calls it.
package unnamed;

public interface ValueCallback {
    Object transformEntry(Object key, Object value);
}
