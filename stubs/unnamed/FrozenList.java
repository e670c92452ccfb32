// Stand-in for Guava's empty ImmutableList, under another name the renamed build gives it.
package unnamed;

public final class FrozenList extends ImmutableList {
    public static final FrozenList EMPTY = new FrozenList();

    private FrozenList() {
    }

    @Override
    public Object get(int index) {
        throw new IndexOutOfBoundsException("index: " + index + ", size: 0");
    }

    @Override
    public int size() {
        return 0;
    }
}
