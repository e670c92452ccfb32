/*
 * A read-only list over an array of enum constants that finds elements by ordinal instead of
 * scanning. Lookups index the array with the constant's ordinal and match by identity. They find
 * an element only when values[i] has ordinal i, as an array of all a type's constants in
 * declaration order does.
 */
package unnamed;

import java.io.Serializable;

public final class EnumValueList extends BaseList implements Serializable {
    public final Enum[] values;

    public EnumValueList(final Enum[] values) {
        super(0);
        this.values = values;
    }

    @Override
    public final int getSize() {
        return this.values.length;
    }

    /**
     * An ordinal outside the array, or a constant of another enum type that shares an ordinal,
     * fails the identity check and gives false.
     */
    @Override
    public final boolean contains(final Object o) {
        if (o instanceof Enum) {
            final Enum value = (Enum)o;
            final int ordinal = value.ordinal();
            final int length = this.values.length;
            Object found = null;
            if (0 <= ordinal) {
                if (length > ordinal) {
                    found = this.values[ordinal];
                }
            }
            if (found == value) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final Object get(final int index) {
        final Enum[] values = this.values;
        final int length = values.length;
        // Out-of-range indexes, including negatives, throw with a message naming the index and the
        // size.
        if (0 <= index && length > index) {
            return values[index];
        }
        throw new IndexOutOfBoundsException(TextJoiner.join(index, length, "index: ", ", size: "));
    }

    /**
     * For constants A, B and C, indexOf(C) reads values[2], finds C and returns 2. A non-enum or a
     * mismatch gives -1.
     */
    @Override
    public final int indexOf(final Object o) {
        if (!(o instanceof Enum)) {
            return -1;
        }
        final Enum value = (Enum)o;
        final int ordinal = value.ordinal();
        final int length = this.values.length;
        Object found = null;
        if (0 <= ordinal) {
            if (length > ordinal) {
                found = this.values[ordinal];
            }
        }
        int result;
        if (found == value) {
            result = ordinal;
        }
        else {
            result = -1;
        }
        return result;
    }

    /**
     * Returns the same as indexOf, because a lookup by ordinal can match only one position.
     */
    @Override
    public final int lastIndexOf(final Object o) {
        if (!(o instanceof Enum)) {
            return -1;
        }
        final Enum value = (Enum)o;
        final int ordinal = value.ordinal();
        final int length = this.values.length;
        Object found = null;
        if (0 <= ordinal) {
            if (length > ordinal) {
                found = this.values[ordinal];
            }
        }
        int result;
        if (found == value) {
            result = ordinal;
        }
        else {
            result = -1;
        }
        return result;
    }
}
