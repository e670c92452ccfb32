/*
 * Value pairing a channel list with a PersistedSourceRuntimeState. Equality, hash and text form
 * are all built from both fields.
 */
package unnamed;

import java.util.List;

public final class CapabilityScanProgress {
    public final List channels;
    public final PersistedSourceRuntimeState runtimeState;

    public CapabilityScanProgress(List channels, PersistedSourceRuntimeState runtimeState) {
        // channels must be non-null; getClass() throws otherwise. runtimeState is not checked, but
        // equals and hashCode dereference it.
        channels.getClass();
        this.channels = channels;
        this.runtimeState = runtimeState;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof CapabilityScanProgress) {
            CapabilityScanProgress progress = (CapabilityScanProgress) other;
            if (ObjectUtil.areEqual(this.channels, progress.channels) && this.runtimeState.equals(progress.runtimeState)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        // The hash is 31 × channels.hashCode() + runtimeState.hashCode().
        int hashCode = this.channels.hashCode() * 31;
        return this.runtimeState.hashCode() + hashCode;
    }

    @Override
    public String toString() {
        return "PersistedCapabilityScanProgress(channels=" + this.channels + ", runtimeState=" + this.runtimeState + ")";
    }
}
