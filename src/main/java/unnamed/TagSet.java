/*
 * Immutable wrapper around a tag map whose equality, hash code and string form all come from the
 * map; EMPTY wraps the shared BlankMap instance.
 */
package unnamed;

import java.util.Map;

public final class TagSet {
    public static final TagSet EMPTY;
    public final Map tags;

    static {
        BlankMap blankMap = BlankMap.INSTANCE;
        EMPTY = new TagSet(blankMap);
    }

    public TagSet(Map map) {
        this.tags = map;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TagSet)) {
            return false;
        }
        Map map = ((TagSet) obj).tags;
        // Two sets are equal when their maps are equal by content.
        return ObjectsUtil.areEqual(this.tags, map);
    }

    @Override
    public final int hashCode() {
        return this.tags.hashCode();
    }

    @Override
    public final String toString() {
        return "Tags(tags=" + this.tags + ")";
    }
}
