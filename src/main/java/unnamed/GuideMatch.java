/*
 * Plain result pair; matchedCount is stored as given and not recomputed from channels, so whoever
 * builds one must keep the two consistent.
 */
package unnamed;

import java.util.List;

/** The channels after guide matching, and how many of them found their guide channel. */
public final class GuideMatch {
    public final List channels;
    public final int matchedCount;

    public GuideMatch(List channels, int matchedCount) {
        this.channels = channels;
        this.matchedCount = matchedCount;
    }
}
