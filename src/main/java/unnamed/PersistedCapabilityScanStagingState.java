/*
 * Value type for a running scan's staged channels. It is compared by source id, revision and
 * channel list together, so two states for the same source with different revisions are unequal.
 */
package unnamed;

import java.util.Objects;

/** The channels of a capability scan still running for a source, kept until the scan finishes. */
public final class PersistedCapabilityScanStagingState {
    public final String sourceId;
    public final String revision;
    /**
     * A raw list whose element type is not checked here; equality and hashing defer to the list's
     * own.
     */
    public final java.util.List channels;

    public PersistedCapabilityScanStagingState(String sourceId, String revision, java.util.List channels) {
        this.sourceId = sourceId;
        this.revision = revision;
        this.channels = channels;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PersistedCapabilityScanStagingState)) {
            return false;
        }
        PersistedCapabilityScanStagingState other = (PersistedCapabilityScanStagingState) obj;
        return Objects.equals(sourceId, other.sourceId)
                && Objects.equals(revision, other.revision)
                && Objects.equals(channels, other.channels);
    }

    @Override
    public int hashCode() {
        // Objects.hash accepts null fields, which matches equals treating two nulls as equal.
        return Objects.hash(sourceId, revision, channels);
    }

    @Override
    public String toString() {
        // Prints the whole channel list, so the text grows with the size of the scan.
        return "PersistedCapabilityScanStagingState(" + "sourceId=" + sourceId + ", " + "revision=" + revision + ", " + "channels=" + channels + ")";
    }
}
