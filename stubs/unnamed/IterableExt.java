// Stand-in for Kotlin's kotlin.collections helpers (CollectionsKt), as the renamed build calls them.
package unnamed;

public final class IterableExt {
    private IterableExt() {
    }

    public static String joinToString(Iterable items, CharSequence separator, CharSequence prefix, CharSequence postfix, ActionCallback transform, int mask) {
        return ListUtils.joinToString(items, separator, prefix, postfix, transform, mask);
    }
}
