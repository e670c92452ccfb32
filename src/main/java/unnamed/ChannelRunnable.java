/*
 * Runnable that hands the stored enabled and forced flags to TaggedStateHolder.updateWakeLock for
 * the toggle's context. That context must be a TaggedStateHolder, or the cast fails when run.
 */
package unnamed;

public final class ChannelRunnable implements Runnable {
    public final PlaybackToggle toggle;
    public final boolean enabled;
    public final boolean forced;

    public ChannelRunnable(PlaybackToggle toggle, boolean enabled, boolean forced) {
        this.toggle = toggle;
        this.enabled = enabled;
        this.forced = forced;
    }

    @Override
    public final void run() {
        TaggedStateHolder.updateWakeLock((TaggedStateHolder) this.toggle.context, this.enabled, this.forced);
    }
}
