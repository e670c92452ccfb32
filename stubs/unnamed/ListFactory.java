// Stand-in for Guava's single-element ImmutableList.of and Kotlin's list builder, as the callers use them.
package unnamed;

public final class ListFactory {
    private ListFactory() {
    }

    public static IndexList of(int element) {
        return new IndexList(Integer.valueOf(element));
    }

    public static ListBuilder builder() {
        return new ListBuilder();
    }
}
