/*
 * The returned id is a boxed Long, so the type allows null.
 */
package unnamed;

/** Issues a request for a value (such as a seek to a position) and returns the request's id. */
public interface WriteStore {
    Long read(long value);
}
