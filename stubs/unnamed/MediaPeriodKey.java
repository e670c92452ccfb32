// Stand-in for Media3's MediaPeriodId, as the renamed build calls it.
package unnamed;

import java.util.Objects;

public final class MediaPeriodKey {
    public final Object uid;
    public final int adGroupIndex;
    public final int adIndexInAdGroup;
    /** For a content period, the ad group that follows it, or -1. */
    public final int nextAdGroupIndex;

    public MediaPeriodKey(Object uid, int adGroupIndex) {
        this(uid, adGroupIndex, -1, -1);
    }

    public MediaPeriodKey(Object uid, int adGroupIndex, int adIndexInAdGroup, int nextAdGroupIndex) {
        this.uid = uid;
        this.adGroupIndex = adGroupIndex;
        this.adIndexInAdGroup = adIndexInAdGroup;
        this.nextAdGroupIndex = nextAdGroupIndex;
    }

    public Object getPeriodUid() {
        return uid;
    }

    public boolean isAd() {
        return adGroupIndex != -1;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof MediaPeriodKey && Objects.equals(uid, ((MediaPeriodKey) o).uid)
                && adGroupIndex == ((MediaPeriodKey) o).adGroupIndex
                && adIndexInAdGroup == ((MediaPeriodKey) o).adIndexInAdGroup
                && nextAdGroupIndex == ((MediaPeriodKey) o).nextAdGroupIndex;
    }

    @Override
    public int hashCode() {
        return Objects.hash(uid, adGroupIndex, adIndexInAdGroup, nextAdGroupIndex);
    }
}
