// Stand-in for Kotlin's kotlin.collections.EmptyList, under another name the renamed build gives it.
package unnamed;

public final class EmptyItems extends EmptyListBase {
    public static final EmptyItems INSTANCE = new EmptyItems();
    public static final EmptyItems LIST = INSTANCE;

    private EmptyItems() {
    }
}
