/*
 * Base of immutable sets whose static factory hashes elements into a power-of-two, open-addressed
 * table. construct rejects null elements, drops duplicates, and returns the empty set, a
 * SingletonSet or a RegularImmutableSet that keeps both the compacted elements and the table.
 * copyOf reuses an existing instance where it can. asList builds a list view on first use and
 * caches it.
 */
package unnamed;

import java.util.Objects;

import java.util.Arrays;
import java.util.Collection;
import java.util.Set;
import java.util.SortedSet;

public abstract class ImmutableSet extends ValuesCollection implements Set {
    public static final int RESERVED;
    public transient ImmutableList asListCache;

    static {
        RESERVED = 0;
    }

    @Override
    public ImmutableList asList() {
        // Created lazily and cached; the field is transient, so it is rebuilt after
        // deserialization.
        ImmutableList immutableList = this.asListCache;
        if (immutableList == null) {
            immutableList = createAsList();
            this.asListCache = immutableList;
        }
        return immutableList;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // When both sides are RegularImmutableSet, a stored hash that differs from the other set's
        // hashCode proves inequality without comparing elements.
        if ((obj instanceof ImmutableSet) && (this instanceof RegularImmutableSet) && (obj instanceof RegularImmutableSet) && ((RegularImmutableSet) this).hash != obj.hashCode()) {
            return false;
        }
        return SetUtils.setEquals(this, obj);
    }

    @Override
    public int hashCode() {
        return SetUtils.hashSetContents(this);
    }

    public ImmutableList createAsList() {
        Object[] array = toArray(ValuesCollection.EMPTY_ARRAY);
        EmptyMarker emptyMarker = ImmutableList.EMPTY_MARKER;
        return ImmutableList.fromArray(array.length, array);
    }

    /**
     * Picks a power-of-two table size that stays at most 70% full. For 5 elements,
     * highestOneBit(4) << 1 gives 8, and 8 * 0.7 = 5.6 covers 5; 6 elements need 16. Counts below
     * 2 are treated as 2. Very large counts return 1073741824, after checkArgument rejects counts
     * that are already that size or more.
     */
    public static int tableSizeFor(int i) {
        int max = Math.max(i, 2);
        if (max >= 751619276) {
            Checks.checkArgument("collection too large", max < 1073741824);
            return 1073741824;
        }
        int highestOneBit = Integer.highestOneBit(max - 1) << 1;
        while (true) {
            double d = highestOneBit;
            if (d * 0.7d < max) {
                highestOneBit <<= 1;
            } else {
                return highestOneBit;
            }
        }
    }

    public static ImmutableSet construct(int i, Object... objArr) {
        if (i == 0) {
            return RegularImmutableSet.EMPTY;
        }
        if (i == 1) {
            Object obj0 = objArr[0];
            Objects.requireNonNull(obj0);
            return new SingletonSet(obj0);
        }
        int tableSizeFor = tableSizeFor(i);
        Object[] objArr2 = new Object[tableSizeFor];
        int i2 = tableSizeFor - 1;
        int i3 = 0;
        int i4 = 0;
        for (int i5 = 0; i5 < i; i5++) {
            Object obj = objArr[i5];
            if (obj != null) {
                int hashCode = obj.hashCode();
                int mixHashInt = PlaylistUtils.mixHashInt(hashCode);
                // Open addressing with linear probing; duplicates are dropped
                while (true) {
                    int i6 = mixHashInt & i2;
                    Object obj2 = objArr2[i6];
                    if (obj2 != null) {
                        if (obj2.equals(obj)) {
                            break;
                        }
                        mixHashInt++;
                    } else {
                        // Unique elements are compacted to the front of the caller's array, which
                        // this method overwrites. i3 sums their hash codes to form the stored
                        // hash.
                        objArr[i4] = obj;
                        objArr2[i6] = obj;
                        i3 += hashCode;
                        i4++;
                        break;
                    }
                }
            } else {
                throw new NullPointerException(MessageUtils.message(i5, "at index "));
            }
        }
        // Slots past the unique count are nulled, so the tail holds no leftover references.
        Arrays.fill(objArr, i4, i, null);
        if (i4 == 1) {
            Object obj3 = objArr[0];
            Objects.requireNonNull(obj3);
            return new SingletonSet(obj3);
        } else if (tableSizeFor(i4) < tableSizeFor / 2) {
            return construct(i4, objArr);
        } else {
            int length = objArr.length;
            // The element array is trimmed only when less than three quarters of it is used. For
            // example, 5 unique elements in 8 slots gives 5 < 4 + 2, so the array is copied.
            if (i4 < (length >> 1) + (length >> 2)) {
                objArr = Arrays.copyOf(objArr, i4);
            }
            return new RegularImmutableSet(i3, i2, i4, objArr, objArr2);
        }
    }

    public static ImmutableSet copyOf(Collection collection) {
        if (!(collection instanceof ImmutableSet) || (collection instanceof SortedSet)) {
            Object[] array = collection.toArray();
            return construct(array.length, array);
        }
        ImmutableSet immutableSet = (ImmutableSet) collection;
        // A non-partial ImmutableSet is returned as is; sorted sets and partial views are rebuilt
        // through construct.
        if (!immutableSet.isPartial()) {
            return immutableSet;
        }
        Object[] array2 = immutableSet.toArray();
        return construct(array2.length, array2);
    }
}
