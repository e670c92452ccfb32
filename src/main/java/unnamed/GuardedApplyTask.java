/*
 * Holds the values for one wake-lock update and runs it at most once among all tasks that share
 * the same AtomicBoolean.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * PlaybackToggle's guarded wake-lock update: applies on the wake-lock thread only if the shared
 * flag is still set, and clears it, so the update runs once even when the main-thread fallback
 * (UpdateTask kind 20) races it.
 */
public final class GuardedApplyTask implements Runnable {
    public final PlaybackToggle toggle;
    public final AtomicBoolean pending;
    public final boolean enabled;
    public final boolean stayAwake;

    public GuardedApplyTask(PlaybackToggle toggle, AtomicBoolean pending, boolean enabled, boolean stayAwake) {
        this.toggle = toggle;
        this.pending = pending;
        this.enabled = enabled;
        this.stayAwake = stayAwake;
    }

    @Override
    public void run() {
        // getAndSet reads and clears the flag in one atomic step, so of two racing tasks only the
        // first sees true.
        if (pending.getAndSet(false)) {
            // toggle.context must be a TaggedStateHolder, or the cast throws.
            TaggedStateHolder.updateWakeLock((TaggedStateHolder) toggle.context, enabled, stayAwake);
        }
    }
}
