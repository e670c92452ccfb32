// Stand-in for Media3's DefaultBandwidthMeter state, as the renamed build reads it field by field.
package unnamed;

import android.content.Context;

import androidx.media3.common.util.Clock;
import androidx.media3.exoplayer.upstream.BandwidthMeter;

import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public final class BandwidthEstimator {
    public final Context context;
    /** Initial estimates keyed by C.NETWORK_TYPE_*. */
    public final Map<Integer, Long> initialEstimates;
    public final Clock clock;
    public final boolean resetOnNetworkChange;
    public final RollingSamples samples = new RollingSamples(2000);
    public final CopyOnWriteArrayList<BandwidthMeter.EventListener> listeners = new CopyOnWriteArrayList<>();
    public int networkType;
    public String countryIso;
    public long bitrateEstimate;
    public int activeTransfers;
    public long sampleStartMs;
    public long sampleBytes;
    public long totalElapsedMs;
    public long totalBytes;
    private long lastReportedBitrateEstimate = Long.MIN_VALUE;

    public BandwidthEstimator(Context context, Map<Integer, Long> initialEstimates, Clock clock, boolean resetOnNetworkChange) {
        this.context = context;
        this.initialEstimates = initialEstimates;
        this.clock = clock;
        this.resetOnNetworkChange = resetOnNetworkChange;
    }

    /** The estimate for the network type, else the one for an unknown type, else 1 Mbit/s. */
    public long initialBitrateEstimate(int networkType) {
        Long estimate = initialEstimates.get(networkType);
        if (estimate == null) {
            estimate = initialEstimates.get(0);
        }
        return estimate != null ? estimate : 1_000_000L;
    }

    /** Tells the listeners about a sample; an empty sample that leaves the estimate unchanged is not told. */
    public void reportSample(int elapsedMs, long bytesTransferred, long bitrateEstimate) {
        if (elapsedMs == 0 && bytesTransferred == 0 && bitrateEstimate == lastReportedBitrateEstimate) {
            return;
        }
        lastReportedBitrateEstimate = bitrateEstimate;
        // Listeners are called directly on the reporting thread, whereas Media3's meter posts each
        // sample to the handler that the listener was added with.
        for (BandwidthMeter.EventListener listener : listeners) {
            listener.onBandwidthSample(elapsedMs, bytesTransferred, bitrateEstimate);
        }
    }
}
