// Stand-in for Guava's ImmutableCollection, under another name the renamed build gives it.
package unnamed;

public abstract class FrozenCollection extends ValuesCollection {
}
