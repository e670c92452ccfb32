// Stand-in for Guava's ImmutableList, as the renamed build calls it.
package unnamed;

import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;
import kotlin.collections.CollectionsKt;

public abstract class ImmutableList extends ValuesCollection implements List, RandomAccess {
    public static final UnmodifiableListIterator EMPTY_ITR = new UnmodifiableListIterator(EMPTY_ARRAY, 0, 0, 0);
    public static final EmptyMarker EMPTY_MARKER = EMPTY_ITR;
    public static final Object EMPTY_ITERATOR = EMPTY_ITR;
    public static final UnmodifiableListIterator EMPTY_LIST_ITERATOR = EMPTY_ITR;

    public static ImmutableListBuilder builder() {
        return new ImmutableListBuilder();
    }

    /** A list over the first size elements of items, which must not change afterwards. */
    public static ImmutableList fromArray(int size, Object[] items) {
        return size == 0 ? EmptyList.INSTANCE : new RegularImmutableList(items, size);
    }

    /** An immutable list is returned as is unless it is part of a larger one; nulls throw. */
    public static ImmutableList copyOf(Collection items) {
        if (items instanceof ImmutableList && !((ImmutableList) items).isPartial()) {
            return (ImmutableList) items;
        }
        Object[] array = items.toArray();
        for (int i = 0; i < array.length; i++) {
            if (array[i] == null) {
                throw new NullPointerException("at index " + i);
            }
        }
        return fromArray(array.length, array);
    }

    /**
     * The same sorted copy as an ImmutableArrayList (an ImmutableCollection): with
     * the shared comparators (SharedPool) over a list.
     */
    public static ImmutableArrayList sortedCopyOf(SharedPool comparator, Collection items) {
        Object[] array = items.toArray();
        Arrays.sort(array, comparator);
        return ImmutableArrayList.copyOf(Arrays.asList(array));
    }

    /**
     * Guava's sortedCopyOf throws NullPointerException on a null element, while this stub checks
     * no element for null.
     */
    public static ImmutableList sortedCopyOf(Comparator comparator, Iterable items) {
        Object[] array = CollectionsKt.toList(items).toArray();
        Arrays.sort(array, comparator);
        return fromArray(array.length, array);
    }

    @Override
    public ImmutableList asList() {
        return this;
    }

    @Override
    public Iterator iterator() {
        return listIterator();
    }

    @Override
    public ListIterator listIterator() {
        return listIterator(0);
    }

    @Override
    public ListIterator listIterator(int index) {
        Object[] array = toArray();
        if (index < 0 || index > array.length) {
            throw new IndexOutOfBoundsException("index: " + index + ", size: " + array.length);
        }
        return new UnmodifiableListIterator(array, 0, array.length, index);
    }

    @Override
    public Object[] toArray() {
        int size = size();
        Object[] array = new Object[size];
        for (int i = 0; i < size; i++) {
            array[i] = get(i);
        }
        return array;
    }

    @Override
    public boolean contains(Object o) {
        return indexOf(o) >= 0;
    }

    @Override
    public int indexOf(Object o) {
        int size = size();
        for (int i = 0; i < size; i++) {
            if (get(i).equals(o)) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public int lastIndexOf(Object o) {
        for (int i = size() - 1; i >= 0; i--) {
            if (get(i).equals(o)) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public ImmutableList subList(int from, int to) {
        if (from < 0 || to > size() || from > to) {
            throw new IndexOutOfBoundsException("from " + from + ", to " + to + ", size " + size());
        }
        Object[] array = Arrays.copyOfRange(toArray(), from, to);
        return fromArray(array.length, array);
    }

    @Override
    public final boolean addAll(int index, Collection c) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final Object set(int index, Object element) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void add(int index, Object element) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final Object remove(int index) {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof List)) {
            return false;
        }
        List other = (List) o;
        int size = size();
        if (size != other.size()) {
            return false;
        }
        for (int i = 0; i < size; i++) {
            if (!get(i).equals(other.get(i))) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        int hash = 1;
        int size = size();
        for (int i = 0; i < size; i++) {
            hash = 31 * hash + get(i).hashCode();
        }
        return hash;
    }
}
