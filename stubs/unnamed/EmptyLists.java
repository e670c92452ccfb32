// Stand-in for Kotlin's kotlin.collections.EmptyList, under another name the renamed build gives it.
package unnamed;

public final class EmptyLists extends EmptyListBase {
    public static final EmptyLists EMPTY = new EmptyLists();

    private EmptyLists() {
    }
}
