// Stand-in for Kotlin's kotlin.sequences Sequence, as the renamed build calls it.
package unnamed;

import java.util.Iterator;

public interface ElementSequence {
    Iterator iterator();
}
