// Stand-in for Guava's Maps.EntryTransformer, as the renamed build calls it.
package unnamed;

public interface ValuesTransformer {
    Object transform(Object key, Object value);
}
