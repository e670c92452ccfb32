/*
 * Runs one of two deferred jobs for a PlaybackLayout, chosen by kind. Kind 0 is a periodic preload
 * memory check; any other kind flushes the queued layout swaps. Both clear the owner's handle to
 * this task first, so the owner can see that nothing is pending.
 */
package unnamed;

import java.util.Iterator;
import kotlin.collections.CollectionsKt;

public final class PlaybackRunnable implements Runnable {
    public final int kind;
    public final PlaybackLayout owner;

    public PlaybackRunnable(PlaybackLayout playbackLayout, int i) {
        this.kind = i;
        this.owner = playbackLayout;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                PlaybackLayout playbackLayout = this.owner;
                playbackLayout.preloadTimeout = null;
                PlayerBackend activeMedia = playbackLayout.activeSlot.getCurrentMedia();
                PlayerSlot playerSlot = playbackLayout.primarySlot;
                PlayerBackend primaryMedia = playerSlot != null ? playerSlot.getCurrentMedia() : null;
                // The primary slot may be absent, in which case null is passed for its media.
                // Preloads are released only when the memory check fails.
                if (!AppUtils.hasEnoughMemory(activeMedia, primaryMedia)) {
                    playbackLayout.releasePreloads();
                }
                // Scheduled again after every check, whatever the result.
                playbackLayout.schedulePreloadTimeout();
                break;
            default:
                PlaybackLayout playbackLayout2 = this.owner;
                playbackLayout2.layoutTask = null;
                playbackLayout2.layoutView = null;
                playbackLayout2.layoutPending = false;
                // Takes a snapshot and clears the list before invoking, so swaps queued while the
                // loop runs go to the next pass instead of changing the list being iterated.
                Iterable snapshot = CollectionsKt.toList(playbackLayout2.pendingSwaps);
                playbackLayout2.pendingSwaps.clear();
                Iterator it = snapshot.iterator();
                while (it.hasNext()) {
                    ((SwapTask) it.next()).invoke();
                }
                break;
        }
    }
}
