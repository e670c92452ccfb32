/*
 * Key, id and generation together form a request's identity, and equals and hashCode cover all
 * three, so a hashed lookup finds a request only when all three match.
 */
package unnamed;

import java.util.Objects;

/**
 * A request under a key and id, made while the key's generation had this value; equal by value, so a
 * newer request under the same key and id does not match an older one of another generation.
 */
public final class CallbackRequest {
    public final String key;
    public final Object id;
    public final long generation;

    public CallbackRequest(String key, Object id, long generation) {
        this.key = key;
        this.id = id;
        this.generation = generation;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof CallbackRequest)) {
            return false;
        }
        CallbackRequest that = (CallbackRequest) other;
        // The primitive generation is compared first, so requests that differ only in generation,
        // such as ("a", 1, 3) and ("a", 1, 4), are told apart before key or id is read.
        return generation == that.generation && Objects.equals(key, that.key) && Objects.equals(id, that.id);
    }

    @Override
    public int hashCode() {
        return Objects.hash(key, id, generation);
    }
}
