// Stand-in for Guava's empty ImmutableList and Kotlin's kotlin.collections.EmptyList, which the
// renamed build calls by one name.
package unnamed;

public final class EmptyList extends ImmutableList {
    public static final EmptyList INSTANCE = new EmptyList();
    public static final EmptyList EMPTY = INSTANCE;

    private EmptyList() {
    }

    @Override
    public Object get(int index) {
        throw new IndexOutOfBoundsException("Empty list doesn't contain element at index " + index + ".");
    }

    @Override
    public int size() {
        return 0;
    }

    @Override
    public String toString() {
        return "[]";
    }
}
