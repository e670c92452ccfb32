// Stand-in for the comparator that Kotlin's sequence sortedWith takes, as the renamed build calls it.
package unnamed;

import java.util.Comparator;

public interface SortComparator extends Comparator {
}
