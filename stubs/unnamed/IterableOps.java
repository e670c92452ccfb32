// Stand-in for Kotlin's kotlin.collections helpers (CollectionsKt), as the renamed build calls them.
package unnamed;

public final class IterableOps {
    private IterableOps() {
    }

    public static String joinToString$default(Iterable items, CharSequence separator, CharSequence prefix, CharSequence postfix, ActionCallback transform, int mask) {
        return ListUtils.joinToString(items, separator, prefix, postfix, transform, mask);
    }

    /** asSequence: a lazy sequence over the items. */
    public static ItemSequence toList(Iterable items) {
        return new ListSequence(items);
    }
}
