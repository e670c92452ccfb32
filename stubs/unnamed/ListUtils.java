// Stand-in for Kotlin's kotlin.collections helpers (CollectionsKt), as the renamed build calls them.
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import kotlin.collections.CollectionsKt;

public final class ListUtils {
    private ListUtils() {
    }

    public static Object getOrNull(int index, List list) {
        return index >= 0 && index < list.size() ? list.get(index) : null;
    }

    public static Object firstOrNull(Iterable items) {
        Iterator it = items.iterator();
        return it.hasNext() ? it.next() : null;
    }

    public static boolean contains(Iterable items, Object element) {
        return CollectionsKt.contains(items, element);
    }

    /**
     * Kotlin's joinToString. mask is its default-argument mask: bit 1 the separator (", "),
     * bit 2 the prefix, bit 4 the postfix, bit 32 the transform.
     */
    public static String joinToString(Iterable items, CharSequence separator, CharSequence prefix, CharSequence postfix, ActionCallback transform, int mask) {
        StringBuilder sb = new StringBuilder();
        sb.append((mask & 2) != 0 ? "" : prefix);
        int count = 0;
        for (Object item : items) {
            if (++count > 1) {
                sb.append((mask & 1) != 0 ? ", " : separator);
            }
            Object shown = (mask & 32) == 0 && transform != null ? transform.invoke(item) : item;
            if (shown == null || shown instanceof CharSequence) {
                sb.append((CharSequence) shown);
            } else if (shown instanceof Character) {
                sb.append(((Character) shown).charValue());
            } else {
                sb.append(shown);
            }
        }
        sb.append((mask & 4) != 0 ? "" : postfix);
        return sb.toString();
    }

    public static String join(Iterable items, CharSequence separator, CharSequence prefix, CharSequence postfix, ActionCallback transform, int mask) {
        return joinToString(items, separator, prefix, postfix, transform, mask);
    }

    public static ArrayList plus(Collection items, Object element) {
        ArrayList result = new ArrayList(items.size() + 1);
        result.addAll(items);
        result.add(element);
        return result;
    }

    public static ArrayList plus(Collection items, Iterable elements) {
        ArrayList result = new ArrayList(items);
        CollectionsKt.addAll(result, elements);
        return result;
    }

    public static List plusAll(Collection items, Iterable elements) {
        return plus(items, elements);
    }

    public static List append(Collection items, Object element) {
        return plus(items, element);
    }

    public static List take(Iterable items, int n) {
        return CollectionsKt.take(items, n);
    }

    public static List take(int n, Iterable items) {
        return CollectionsKt.take(items, n);
    }

    public static List limitTo(int n, Iterable items) {
        return CollectionsKt.take(items, n);
    }

    public static List drop(int n, Iterable items) {
        return CollectionsKt.drop(items, n);
    }

    /** The items after the first n; the caller skips the leading "all" entry this way. */
    public static List ordered(int n, Iterable items) {
        return CollectionsKt.drop(items, n);
    }

    public static List filter(Iterable items, ActionCallback predicate) {
        ArrayList result = new ArrayList();
        for (Object item : items) {
            if (((Boolean) predicate.invoke(item)).booleanValue()) {
                result.add(item);
            }
        }
        return result;
    }

    /**
     * This is always a new mutable LinkedHashSet in first-seen order, whereas Kotlin's toSet gives
     * a read-only empty or single-element set for zero or one item.
     */
    public static Set toSet(Iterable items) {
        return CollectionsKt.toCollection(items, new LinkedHashSet());
    }

    public static List toList(Iterable items) {
        return CollectionsKt.toList(items);
    }

    public static List distinct(Iterable items) {
        return CollectionsKt.distinct(items);
    }

    public static Collection toCollection(Iterable items, Collection destination) {
        return CollectionsKt.toCollection(items, destination);
    }
}
