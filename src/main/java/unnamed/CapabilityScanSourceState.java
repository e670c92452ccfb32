/*
 * An immutable value holding a source's RTSP transport mode, its persisted runtime state and a
 * list of staging channels, with value-based equality, hashing and text form.
 */
package unnamed;

import java.util.ArrayList;

public final class CapabilityScanSourceState {
    public final Protocol rtspTransportMode;
    public final PersistedSourceRuntimeState runtimeState;
    public final ArrayList stagingChannels;

    public CapabilityScanSourceState(Protocol rtspTransportMode, PersistedSourceRuntimeState runtimeState, ArrayList stagingChannels) {
        // Null checks
        rtspTransportMode.getClass();
        runtimeState.getClass();
        this.rtspTransportMode = rtspTransportMode;
        this.runtimeState = runtimeState;
        this.stagingChannels = stagingChannels;
    }

    @Override // java.lang.Object
    public boolean equals(Object other) {
        // Equal only when the transport modes are the same enum constant and both the runtime
        // states and the channel lists compare equal.
        if (this != other) {
            if (other instanceof CapabilityScanSourceState) {
                CapabilityScanSourceState that = (CapabilityScanSourceState) other;
                if (this.rtspTransportMode == that.rtspTransportMode && ObjectsUtil.areEqual(this.runtimeState, that.runtimeState) && this.stagingChannels.equals(that.stagingChannels)) {
                    return true;
                }
                return false;
            }
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public int hashCode() {
        // Uses the usual 31-multiplier over transport mode, runtime state and channels in that
        // order; with hashes 1, 2 and 3 it gives (2 + 1*31)*31 + 3 = 1026.
        return this.stagingChannels.hashCode() + ((this.runtimeState.hashCode() + (this.rtspTransportMode.hashCode() * 31)) * 31);
    }

    @Override // java.lang.Object
    public String toString() {
        return "CapabilityScanSourceState(rtspTransportMode=" + this.rtspTransportMode + ", runtimeState=" + this.runtimeState + ", stagingChannels=" + this.stagingChannels + ")";
    }
}
