// Stand-in for Guava's RegularImmutableList, as the renamed build calls it.
package unnamed;

public final class RegularImmutableList extends ImmutableList {
    public static final ImmutableList EMPTY = EmptyList.INSTANCE;

    private final Object[] items;
    private final int size;

    public RegularImmutableList(Object[] items, int size) {
        this.items = items;
        this.size = size;
    }

    @Override
    public Object get(int index) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException("index: " + index + ", size: " + size);
        }
        return items[index];
    }

    @Override
    public int size() {
        return size;
    }

    @Override
    public boolean isPartial() {
        return size != items.length;
    }
}
