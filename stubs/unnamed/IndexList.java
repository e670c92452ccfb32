// Stand-in for Guava's single-element ImmutableList (ImmutableList.of(e)), as the renamed build calls it.
package unnamed;

public final class IndexList extends ImmutableCollection {
    private final Object element;

    public IndexList(Object element) {
        element.getClass();
        this.element = element;
    }

    @Override
    public Object get(int index) {
        if (index != 0) {
            throw new IndexOutOfBoundsException("index: " + index + ", size: 1");
        }
        return element;
    }

    @Override
    public int size() {
        return 1;
    }
}
