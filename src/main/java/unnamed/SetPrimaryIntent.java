/*
 * An Action that carries a primary intent name as a String. Two instances are equal when the names
 * are equal or both are null, and toString shows the name inside SetPrimaryIntent(intent=...).
 */
package unnamed;

import java.util.Objects;

/** Picks the primary intent setting (by name). */
public final class SetPrimaryIntent implements Action {
    public final String intent;

    public SetPrimaryIntent(String intent) {
        this.intent = intent;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof SetPrimaryIntent && Objects.equals(intent, ((SetPrimaryIntent) o).intent);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(intent);
    }

    @Override
    public String toString() {
        return "SetPrimaryIntent(intent=" + intent + ")";
    }
}
