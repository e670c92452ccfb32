// Stand-in for Media3's DefaultBandwidthMeter, as the renamed build calls it: the process-wide
// bandwidth meter, built on the served androidx.media3.exoplayer.upstream.DefaultBandwidthMeter.
package unnamed;

import android.content.Context;

import java.util.Map;

public final class TransferListener implements DataTransferListener {
    public static TransferListener instance;

    /** Media3's initial bitrate estimates for Wi-Fi, by country group. */
    public static final FixedList DEFAULTS =
            new FixedList(androidx.media3.exoplayer.upstream.DefaultBandwidthMeter.DEFAULT_INITIAL_BITRATE_ESTIMATES_WIFI);

    public final androidx.media3.exoplayer.upstream.DefaultBandwidthMeter meter;

    /** Estimates are keyed by network type (C.NETWORK_TYPE_*); an unset estimate keeps Media3's default. */
    public TransferListener(Context context, Map initialEstimates) {
        androidx.media3.exoplayer.upstream.DefaultBandwidthMeter.Builder builder =
                new androidx.media3.exoplayer.upstream.DefaultBandwidthMeter.Builder(context);
        for (Object entry : initialEstimates.entrySet()) {
            Map.Entry e = (Map.Entry) entry;
            long estimate = ((Number) e.getValue()).longValue();
            if (estimate != -9223372036854775807L) {
                builder.setInitialBitrateEstimate(((Number) e.getKey()).intValue(), estimate);
            }
        }
        this.meter = builder.build();
    }

    public long getBitrateEstimate() {
        return meter.getBitrateEstimate();
    }

    @Override
    public void onTransferStart(DataSource2 source, DataSpec dataSpec, boolean isNetwork) {
        meter.onTransferStart(DataSource2.toMedia3(source), dataSpec.toMedia3(), isNetwork);
    }

    @Override
    public void onBytesTransferred(DataSource2 source, DataSpec dataSpec, boolean isNetwork, int bytesTransferred) {
        meter.onBytesTransferred(DataSource2.toMedia3(source), dataSpec.toMedia3(), isNetwork, bytesTransferred);
    }

    @Override
    public void onTransferEnd(DataSource2 source, DataSpec dataSpec, boolean isNetwork) {
        meter.onTransferEnd(DataSource2.toMedia3(source), dataSpec.toMedia3(), isNetwork);
    }
}
