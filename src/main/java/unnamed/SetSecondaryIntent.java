/*
 * An action value carrying a secondary intent name as a plain string. Equality and hash follow
 * that string alone, two null names count as equal, and toString prints the name inside the class
 * name.
 */
package unnamed;

import java.util.Objects;

/** Picks the secondary intent setting (by name). */
public final class SetSecondaryIntent implements Action {
    public final String intent;

    public SetSecondaryIntent(String intent) {
        this.intent = intent;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof SetSecondaryIntent && Objects.equals(intent, ((SetSecondaryIntent) o).intent);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(intent);
    }

    @Override
    public String toString() {
        return "SetSecondaryIntent(intent=" + intent + ")";
    }
}
