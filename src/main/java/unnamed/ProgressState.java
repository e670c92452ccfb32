/*
 * A common view of a progress state: its channel and its catch-up sequence, if any.
 */
package unnamed;

/** Where playback progress of a channel stands: idle, pending (requested), live or catch-up. */
public interface ProgressState {
    SourceKey channel();

    /** The catch-up sequence the state belongs to; null for live and pending states. */
    Long sequence();
}
