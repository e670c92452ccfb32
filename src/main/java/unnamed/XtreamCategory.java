/*
 * Value holder for an Xtream category's id and name. Equality and hashing use both fields and
 * accept nulls through Objects.equals and Objects.hash, so two categories are equal only when id
 * and name both match.
 */
package unnamed;

import java.util.Objects;

public final class XtreamCategory {
    public final String id;
    public final String name;

    public XtreamCategory(String id, String name) {
        this.id = id;
        this.name = name;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof XtreamCategory)) {
            return false;
        }
        XtreamCategory other = (XtreamCategory) obj;
        // Both fields may be null; null equals only null here.
        return Objects.equals(id, other.id)
                && Objects.equals(name, other.name);
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields that equals compares, so equal categories hash alike in sets
        // and maps.
        return Objects.hash(id, name);
    }

    @Override
    public String toString() {
        return "XtreamCategory(" + "id=" + id + ", " + "name=" + name + ")";
    }
}
