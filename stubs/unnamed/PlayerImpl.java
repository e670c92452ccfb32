// Stand-in for Media3's ExoPlayerImpl as the renamed build's analytics period tracker reads it: the
// current timeline, period and ad position.
package unnamed;

public abstract class PlayerImpl implements PlayerHandle {
    public abstract MediaTimeline currentTimeline();

    public abstract int currentPeriodIndex();

    public abstract boolean isPlayingAd();

    public abstract long contentPositionMs();

    /** The ad group of the playing ad, or -1 outside an ad. */
    public abstract int currentAdGroupIndex();

    /** The ad's index within its group, or -1 outside an ad. */
    public abstract int currentAdIndexInAdGroup();
}
