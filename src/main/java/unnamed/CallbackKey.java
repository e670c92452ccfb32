/*
 * Identifies a callback by its string key and id, for use as a hash key: equals and hashCode read
 * the same two fields, so equal instances always hash alike.
 */
package unnamed;

import java.util.Objects;

/** Where a request's callback is kept: its key and its id; equal by value. */
public final class CallbackKey {
    public final String key;
    public final Object id;

    public CallbackKey(String key, Object id) {
        this.key = key;
        this.id = id;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof CallbackKey)) {
            return false;
        }
        CallbackKey that = (CallbackKey) other;
        return Objects.equals(key, that.key) && Objects.equals(id, that.id);
    }

    @Override
    public int hashCode() {
        return Objects.hash(key, id);
    }
}
