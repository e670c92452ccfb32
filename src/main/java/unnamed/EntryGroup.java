/*
 * Keeps other groups in an ordered list that allows duplicates and nulls; add always returns true,
 * as ArrayList.add does.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Named entry groups merged into one; a name missing from the map adds null. */
public final class EntryGroup {
    public final List<EntryGroup> members = new ArrayList<>();

    public boolean add(EntryGroup group) {
        return members.add(group);
    }
}
