// Stand-in for the renamed decoder ordering: for video in AUTO mode hardware decoders come
// first, then the platform's order; in the other modes and for other types the order is kept.
package unnamed;

import java.util.Comparator;

public final class CodecComparator implements Comparator {
    public final String mimeType;
    public final ChannelSearchState mode;

    public CodecComparator(String mimeType, ChannelSearchState mode) {
        this.mimeType = mimeType;
        this.mode = mode;
    }

    @Override
    public int compare(Object a, Object b) {
        if (mode != ChannelSearchState.AUTO || mimeType == null || !mimeType.startsWith("video/")) {
            return 0;
        }
        boolean hardwareA = ((CodecDescriptor) a).hardwareAccelerated;
        boolean hardwareB = ((CodecDescriptor) b).hardwareAccelerated;
        return Boolean.compare(hardwareB, hardwareA);
    }
}
