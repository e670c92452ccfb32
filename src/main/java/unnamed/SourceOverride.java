/*
 * Wraps one nullable source id as a value: equality and hash depend on the id alone, so two
 * overrides with null ids are equal.
 */
package unnamed;

import java.util.Objects;

/** The source a pending source change is shown for; sourceId is null when none is. */
public final class SourceOverride {
    public final String sourceId;

    public SourceOverride(String sourceId) {
        this.sourceId = sourceId;
    }

    @Override
    public boolean equals(Object o) {
        // instanceof is false for null, so equals(null) answers false.
        return o instanceof SourceOverride && Objects.equals(sourceId, ((SourceOverride) o).sourceId);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(sourceId);
    }

    @Override
    public String toString() {
        return "SourceOverride(sourceId=" + sourceId + ")";
    }
}
