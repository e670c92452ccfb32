// Stand-in for Kotlin's kotlin.collections.builders.ListBuilder helpers (buildList), as the renamed build calls them.
package unnamed;

import java.util.List;

public final class ListBuilders {
    private ListBuilders() {
    }

    public static SectionList newSectionList() {
        return new SectionList();
    }

    public static SectionList create() {
        return new SectionList();
    }

    public static MutableListBuilder newBuilder() {
        return new MutableListBuilder();
    }

    /** build: freezes the builder and returns it as the finished list. */
    public static SectionList copyOf(SectionList builder) {
        builder.freeze();
        return builder;
    }

    public static List build(ListBuilder builder) {
        return builder.freeze();
    }
}
