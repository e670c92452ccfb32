// Stand-in for Guava's Sets.FilteredSortedSet, as the renamed build calls it.
package unnamed;

import java.util.Comparator;
import java.util.NoSuchElementException;
import java.util.SortedSet;

public final class FilteredSortedSetView extends FilteredSetView implements SortedSet<Object> {
    public FilteredSortedSetView(SortedSet<?> unfiltered, ElementPredicate predicate) {
        super(unfiltered, predicate);
    }

    @SuppressWarnings("unchecked")
    private SortedSet<Object> sorted() {
        return (SortedSet<Object>) unfiltered;
    }

    @Override
    public Comparator<? super Object> comparator() {
        return sorted().comparator();
    }

    @Override
    public SortedSet<Object> subSet(Object fromElement, Object toElement) {
        return new FilteredSortedSetView(sorted().subSet(fromElement, toElement), predicate);
    }

    @Override
    public SortedSet<Object> headSet(Object toElement) {
        return new FilteredSortedSetView(sorted().headSet(toElement), predicate);
    }

    @Override
    public SortedSet<Object> tailSet(Object fromElement) {
        return new FilteredSortedSetView(sorted().tailSet(fromElement), predicate);
    }

    @Override
    public Object first() {
        for (Object o : unfiltered) {
            if (predicate.apply(o)) {
                return o;
            }
        }
        throw new NoSuchElementException();
    }

    /**
     * Walks every element, keeping the last match; Guava steps back from the unfiltered last
     * element through headSet, stopping at the first match. Same result.
     */
    @Override
    public Object last() {
        Object found = null;
        boolean any = false;
        for (Object o : unfiltered) {
            if (predicate.apply(o)) {
                found = o;
                any = true;
            }
        }
        if (!any) {
            throw new NoSuchElementException();
        }
        return found;
    }
}
