/*
 * A fixed-size list backed directly by the array it is given, so later changes to that array show
 * through. add and set fall to AbstractList, which throws UnsupportedOperationException.
 */
package unnamed;

import java.util.AbstractList;
import java.util.ListIterator;
import java.util.RandomAccess;

/** A read-only list over an array of enum entries (Kotlin's EnumEntries list). */
public final class EntryList extends AbstractList implements RandomAccess {
    public final Object[] entries;

    public EntryList(Object[] entries) {
        this.entries = entries;
    }

    @Override
    public Object get(int index) {
        return entries[index];
    }

    @Override
    public int size() {
        return entries.length;
    }

    @Override
    public ListIterator listIterator(int index) {
        // The index may equal size, which places the cursor after the last entry, as ListIterator
        // requires.
        if (index < 0 || index > entries.length) {
            throw new IndexOutOfBoundsException("index: " + index + ", size: " + entries.length);
        }
        return new EntryListIterator(this, index);
    }
}
