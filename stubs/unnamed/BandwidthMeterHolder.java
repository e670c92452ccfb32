// Stand-in for the Media3 DefaultBandwidthMeter that a network-type listener holds weakly, as the renamed build calls it.
package unnamed;

public final class BandwidthMeterHolder {
    public final BandwidthEstimator estimator;

    public BandwidthMeterHolder(BandwidthEstimator estimator) {
        this.estimator = estimator;
    }
}
