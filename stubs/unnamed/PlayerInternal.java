// Stand-in for Media3's ExoPlayerImpl as the renamed build hands playback info updates to it.
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Abstract here, whereas Media3's ExoPlayerImpl is concrete and implements updatePlaybackInfo
 * itself.
 */
public abstract class PlayerInternal {
    public PlaybackSnapshot playbackState;
    public int pendingAcks;
    public int discontinuityReason;
    public boolean pendingDiscontinuity;
    public int maskingIndex = -1;
    public long maskingPositionMs;
    public final List sourceHolders = new ArrayList();
    public final PeriodInfo period = new PeriodInfo();

    public abstract int currentIndex();

    public abstract void applyUpdate(PlaybackSnapshot snapshot, int changeReason, boolean positionDiscontinuity,
            int discontinuityReason, long discontinuityPositionUs, int oldMaskingIndex, boolean repeatCurrentItem);
}
