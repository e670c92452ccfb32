/*
 * A Runnable that dispatches on kind and casts owner and arg to the types that kind expects. The
 * poster must pair them correctly, or run throws ClassCastException. Nothing happens until the
 * task is posted and run, and until then it holds both references.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Posted follow-up work, chosen by kind. Kind 12 runs after a settings bind's layout pass and
 * scrolls both settings lists to their selected rows. Kind 20 is the wake lock's fallback: if the
 * lock thread has not applied the release within the delay, it is released from here; the shared
 * flag makes sure only one of the two does it.
 */
public final class UpdateTask implements Runnable {
    public final Object owner;
    public final int kind;
    public final Object arg;

    public UpdateTask(Object owner, int kind, Object arg) {
        this.owner = owner;
        this.kind = kind;
        this.arg = arg;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 12: {
                SettingsPane pane = (SettingsPane) owner;
                SettingsState state = pane.state;
                // Indexes are checked against the adapter's current count, so a negative or stale
                // index is skipped instead of being passed to scrollToPosition. Each list is
                // checked independently.
                if (state.navIndex >= 0 && state.navIndex < pane.navAdapter.getItemCount()) {
                    pane.navList.scrollToPosition(state.navIndex);
                }
                if (state.sectionIndex >= 0 && state.sectionIndex < pane.detailAdapter.getItemCount()) {
                    pane.detailList.scrollToPosition(state.sectionIndex);
                }
                return;
            }
            case 20: {
                PlaybackToggle toggle = (PlaybackToggle) owner;
                // getAndSet(false) returns true for only the first of the two releasers. The lock
                // is released once, and the other side sees false and does nothing.
                if (((AtomicBoolean) arg).getAndSet(false)) {
                    TaggedStateHolder.updateWakeLock((TaggedStateHolder) toggle.context, false, false);
                }
                return;
            }
            default:
                // An unknown kind throws, so a mistyped kind fails loudly when run.
                throw new IllegalStateException("kind " + kind);
        }
    }
}
