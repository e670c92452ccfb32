// Stand-in for Media3's table of audio encodings to their channel counts.
package unnamed;

import java.util.Map;

public final class EncodingTable {
    public final Map<Integer, Integer> maxChannelCounts;

    public EncodingTable(Map<Integer, Integer> maxChannelCounts) {
        this.maxChannelCounts = maxChannelCounts;
    }
}
