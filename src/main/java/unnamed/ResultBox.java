/*
 * Wraps an outcome value that is either a Failure or a plain success value, and compares, hashes
 * and prints by that value. Two boxes are equal when their values are equal by ObjectsUtil.equal,
 * and the hash is the value's own hash.
 */
package unnamed;

import java.io.Serializable;

public final class ResultBox implements Serializable {
    public final Object value;

    public ResultBox(Object obj) {
        this.value = obj;
    }

    /**
     * Only a Failure carries an exception; any other value, null included, gives null.
     */
    public static final Throwable exceptionOrNull(Object obj) {
        if (obj instanceof Failure) {
            return ((Failure) obj).exception;
        }
        return null;
    }

    @Override
    public final boolean equals(Object obj) {
        // Anything that is not a box, null included, is unequal; for two boxes, only the wrapped
        // values decide.
        return (obj instanceof ResultBox) && ObjectsUtil.equal(this.value, ((ResultBox) obj).value);
    }

    @Override
    public final int hashCode() {
        Object obj = this.value;
        // A null value hashes to 0.
        if (obj == null) {
            return 0;
        }
        return obj.hashCode();
    }

    @Override
    public final String toString() {
        Object obj = this.value;
        // A Failure prints in its own form; any other value prints as Success(value).
        if (obj instanceof Failure) {
            return ((Failure) obj).toString();
        }
        return "Success(" + obj + ")";
    }
}
