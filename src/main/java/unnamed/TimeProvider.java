/*
 * A single-method interface that returns the current time as a long.
 */
package unnamed;

/** A monotonic clock in milliseconds, as the progress cache spaces its writes by. */
public interface TimeProvider {
    long now();
}
