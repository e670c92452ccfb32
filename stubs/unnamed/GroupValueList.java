// Stand-in for the group-values list of Kotlin's kotlin.text.MatchResult, as the renamed build calls it.
package unnamed;

import java.util.AbstractList;

public abstract class GroupValueList extends AbstractList {
}
