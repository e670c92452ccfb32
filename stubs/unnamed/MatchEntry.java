// Stand-in for Kotlin's kotlin.text.MatchResult interface, as the renamed build calls it.
package unnamed;

import java.util.List;

public interface MatchEntry {
    List getMatches();

    default List groupValues() {
        return getMatches();
    }
}
