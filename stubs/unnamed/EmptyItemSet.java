// Stand-in for Kotlin's kotlin.collections.EmptySet, under another name the renamed build gives it.
package unnamed;

public final class EmptyItemSet extends ExcludeFilter {
    public static final EmptyItemSet INSTANCE = new EmptyItemSet();

    private EmptyItemSet() {
    }
}
