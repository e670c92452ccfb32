/*
 * Maps between item indices and positions, and lists the items at a position.
 */
package unnamed;

import java.util.List;

public interface SampleIndex {
    int size();

    long getPositionForIndex(int index);

    int getIndexForPosition(long position);

    List getItemsAt(long position);
}
