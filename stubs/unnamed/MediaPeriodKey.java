// Stand-in for Media3's MediaPeriodId, as the renamed build calls it.
package unnamed;

import java.util.Objects;

public final class MediaPeriodKey {
    public final Object uid;
    public final int adGroupIndex;

    public MediaPeriodKey(Object uid, int adGroupIndex) {
        this.uid = uid;
        this.adGroupIndex = adGroupIndex;
    }

    public boolean isAd() {
        return adGroupIndex != -1;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof MediaPeriodKey && Objects.equals(uid, ((MediaPeriodKey) o).uid)
                && adGroupIndex == ((MediaPeriodKey) o).adGroupIndex;
    }

    @Override
    public int hashCode() {
        return Objects.hash(uid, adGroupIndex);
    }
}
