/*
 * A single method that returns the value as read at call time.
 */
package unnamed;

/** A value the progress cache reads when it needs it, such as whether the app is in the foreground. */
public interface EntryStore {
    Object currentValue();
}
