/*
 * Detects stalled playback by timing how long the same media item index holds while playback
 * should be moving. Each updateProgress call does one of three things. It stops watching, or it
 * starts a watch window and posts a delayed message 4, or it reports a PlayerStallException once
 * the window has lasted intervalMs.
 */
package unnamed;

import android.os.SystemClock;

public final class ProgressUpdater {
    public long lastPollTimeMs;
    public int lastMediaItemIndex;
    public final PlayerComponents owner;
    public final int intervalMs;

    public boolean isPolling;

    public final void updateProgress() {
        PlayerComponents components = this.owner;
        HandlerThreadHolder scheduler = components.scheduler;
        PlayerPosition config = components.config;
        int mediaItemIndex = config.getMediaItemIndex();
        boolean playWhenReady = config.getPlayWhenReady();
        boolean stalled = false;
        // Watching stops when playWhenReady is off, when the state is 1 or 4, or when the index is
        // 0 or 1. The pending message 4 is removed only if a watch was running.
        if (!playWhenReady || config.getPlaybackState() == 1 || config.getPlaybackState() == 4 || mediaItemIndex == 0 || mediaItemIndex == 1) {
            if (this.isPolling) {
                scheduler.removeMessages(4);
            }
            this.isPolling = false;
            return;
        }
        components.transport.getClass();
        long elapsedRealtime = SystemClock.elapsedRealtime();
        boolean wasPolling = this.isPolling;
        int interval = this.intervalMs;
        if (wasPolling && this.lastMediaItemIndex == mediaItemIndex) {
            // Example: intervalMs 500 and a watch started at 10000 ms. A call at 10600 ms with the
            // same index reports the stall, while a call at 10300 ms does nothing and posts no new
            // message.
            if (elapsedRealtime - this.lastPollTimeMs >= interval) {
                stalled = true;
            }
            if (stalled) {
                PlayerContext host = components.host;
                PlayerStallException payload = new PlayerStallException(4, interval);
                host.core.reportError(new PlaybackFailure(2, payload, 1003));
            }
        } else {
            // A first call or a changed index resets the window, and removing before sending keeps
            // at most one message 4 queued.
            this.isPolling = true;
            this.lastPollTimeMs = elapsedRealtime;
            this.lastMediaItemIndex = mediaItemIndex;
            scheduler.removeMessages(4);
            scheduler.handler.sendEmptyMessageDelayed(4, interval);
        }
    }

    public ProgressUpdater(PlayerComponents components, int intervalMs) {
        this.owner = components;
        this.intervalMs = intervalMs;
    }
}
