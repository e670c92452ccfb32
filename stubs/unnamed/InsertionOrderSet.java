// Stand-in for Kotlin's LinkedHashSet alias, as the renamed build calls it.
package unnamed;

import java.util.LinkedHashSet;

public final class InsertionOrderSet extends LinkedHashSet {
}
