// Stand-in for Media3's SlidingPercentile, as the renamed build calls it: the weighted bitrate samples of the bandwidth meter.
package unnamed;

import java.util.ArrayList;

public final class RollingSamples {
    public final int maxWeight;
    public final ArrayList items = new ArrayList();
    /** -1 when unsorted, 0 by index, 1 by value. */
    public int sortOrder = -1;
    public int nextIndex;
    public int totalWeight;

    public RollingSamples(int maxWeight) {
        this.maxWeight = maxWeight;
    }
}
