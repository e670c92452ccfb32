/*
 * Immutable value holding a settings navigation state and two flags. Equality and hashing cover
 * all three fields.
 */
package unnamed;

public final class SettingsNavigationResult {
    public final SettingsNavigationState state;
    public final boolean requestDismissSettings;
    public final boolean resetDefaultEpgDraft;

    /**
     * The int is a bit mask: the 2 bit turns requestDismissSettings off and the 4 bit turns
     * resetDefaultEpgDraft off. For example, 0 makes both true, 6 makes both false, and 2 gives
     * false and true.
     */
    public SettingsNavigationResult(SettingsNavigationState state, int i) {
        boolean z;
        boolean z2;
        if ((i & 2) == 0) {
            z = true;
        } else {
            z = false;
        }
        if ((i & 4) == 0) {
            z2 = true;
        } else {
            z2 = false;
        }
        this.state = state;
        this.requestDismissSettings = z;
        this.resetDefaultEpgDraft = z2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof SettingsNavigationResult) {
                SettingsNavigationResult settingsNavigationResult = (SettingsNavigationResult) obj;
                // Equal only when the states are equal by equals and both flags match.
                if (this.state.equals(settingsNavigationResult.state) && this.requestDismissSettings == settingsNavigationResult.requestDismissSettings && this.resetDefaultEpgDraft == settingsNavigationResult.resetDefaultEpgDraft) {
                    return true;
                }
                return false;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int i;
        // Combines the fields using 31 as the multiplier and 1231 or 1237 for each flag, the same
        // values Boolean.hashCode uses, so equal results hash alike.
        int hashCode = this.state.hashCode() * 31;
        int i2 = 1231;
        if (this.requestDismissSettings) {
            i = 1231;
        } else {
            i = 1237;
        }
        int i3 = (hashCode + i) * 31;
        if (!this.resetDefaultEpgDraft) {
            i2 = 1237;
        }
        return i3 + i2;
    }

    @Override
    public final String toString() {
        return "SettingsNavigationResult(state=" + this.state + ", requestDismissSettings=" + this.requestDismissSettings + ", resetDefaultEpgDraft=" + this.resetDefaultEpgDraft + ")";
    }
}
