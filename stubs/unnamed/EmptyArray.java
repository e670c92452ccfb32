// Stand-in for Kotlin's kotlin.collections.EmptyList, under another name the renamed build gives it.
package unnamed;

public final class EmptyArray extends EmptyListBase {
    public static final EmptyArray INSTANCE = new EmptyArray();
    public static final EmptyArray EMPTY = INSTANCE;

    private EmptyArray() {
    }
}
