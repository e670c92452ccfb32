// Stand-in for Kotlin's kotlin.collections.EmptyList, under another name the renamed build gives it.
package unnamed;

public final class EmptyItemList extends EmptyListBase {
    public static final EmptyItemList INSTANCE = new EmptyItemList();

    private EmptyItemList() {
    }
}
