/*
 * Ranks tracks by two flags: first whether formatSupport passes isSupportedFormat, then whether
 * selection-flag bit 1 is set. Each comparison orders false before true, so a positive result
 * means this track is preferred.
 */
package unnamed;

import com.google.common.collect.ComparisonChain;

/** 先按 isPreferredRole、再按默认轨道标志排序。 */
public final class TrackPreferenceComparator implements Comparable {
  public final boolean isDefaultTrack;
  public final boolean isPreferredRole;

  public TrackPreferenceComparator(Format2 format, int formatSupport) {
    this.isDefaultTrack = (format.selectionFlags & 1) != 0;
    this.isPreferredRole = RendererCapabilities.isSupportedFormat(formatSupport, false);
  }

  @Override
  public final int compareTo(Object other) {
    TrackPreferenceComparator that = (TrackPreferenceComparator) other;
    return ComparisonChain.start()
        .compare(this.isPreferredRole, that.isPreferredRole)
        .compare(this.isDefaultTrack, that.isDefaultTrack)
        .result();
  }
}
