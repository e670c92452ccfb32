/*
 * A single-method interface whose result the caller must unbox.
 */
package unnamed;

/** The capability scan's clock: now() is the current time in epoch milliseconds, boxed. */
public interface TimeSource {
    Object now();
}
