/*
 * An Action that carries a boxed retry count. Objects.equals compares the Integer by value, not
 * identity, so separately boxed equal counts match, and a null count equals only null.
 */
package unnamed;

import java.util.Objects;

/** Picks the playback retry count. */
public final class SetRetryValue implements Action {
    public final Integer value;

    public SetRetryValue(Integer value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof SetRetryValue && Objects.equals(value, ((SetRetryValue) o).value);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(value);
    }

    @Override
    public String toString() {
        return "SetRetryValue(value=" + value + ")";
    }
}
