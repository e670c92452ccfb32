// Stand-in for Media3's network-type listener of the bandwidth meter, as the renamed build calls it.
package unnamed;

import androidx.media3.common.util.NetworkTypeObserver;

import java.lang.ref.WeakReference;

public final class AudioStateUpdate {
    public final WeakReference<BandwidthMeterHolder> holderRef;
    public final NetworkTypeObserver networkSource;

    public AudioStateUpdate(BandwidthMeterHolder holder, NetworkTypeObserver networkSource) {
        this.holderRef = new WeakReference<>(holder);
        this.networkSource = networkSource;
    }
}
