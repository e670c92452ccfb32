/*
 * A Runnable that captures both flags at construction, so the wake-lock update uses the values
 * from when the task was made even if it runs later. toggle.context must be a TaggedStateHolder,
 * or run throws on the cast.
 */
package unnamed;

/** PlaybackToggle's wake-lock update: applies enabled and stayAwake on the wake-lock thread. */
public final class ApplyStateTask implements Runnable {
    public final PlaybackToggle toggle;
    public final boolean enabled;
    public final boolean stayAwake;

    public ApplyStateTask(PlaybackToggle toggle, boolean enabled, boolean stayAwake) {
        this.toggle = toggle;
        this.enabled = enabled;
        this.stayAwake = stayAwake;
    }

    @Override
    public void run() {
        TaggedStateHolder.updateWakeLock((TaggedStateHolder) toggle.context, enabled, stayAwake);
    }
}
