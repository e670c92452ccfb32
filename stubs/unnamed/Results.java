// Stand-in for kotlin.Result as the renamed build keeps it: value is the result or, for a failure, a
// ResultFailure (or Failure) holding the exception. exceptionOrNull(Object) reads a result held as a
// plain value.
package unnamed;

import java.io.Serializable;

public final class Results<T> implements Serializable {
    public final Object value;

    public Results(Object value) {
        this.value = value;
    }

    public boolean isFailure() {
        return value instanceof ResultFailure || value instanceof Failure;
    }

    public Throwable exceptionOrNull() {
        return exceptionOrNull(value);
    }

    public static Throwable exceptionOrNull(Object result) {
        if (result instanceof Results) {
            result = ((Results) result).value;
        }
        if (result instanceof ResultFailure) {
            return ((ResultFailure) result).exception;
        }
        if (result instanceof Failure) {
            return ((Failure) result).exception;
        }
        return null;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Results && java.util.Objects.equals(value, ((Results) other).value);
    }

    @Override
    public int hashCode() {
        return value == null ? 0 : value.hashCode();
    }

    @Override
    public String toString() {
        return isFailure() ? "Failure(" + exceptionOrNull() + ")" : "Success(" + value + ")";
    }
}
