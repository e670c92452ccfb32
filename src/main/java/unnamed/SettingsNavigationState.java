/*
 * Immutable snapshot of settings navigation. It holds whether settings are open, the active pane,
 * the home item, the selected source and EPG config ids, a selected playback key and binding, and
 * the source action sheet state. The copy helper builds a changed state from per-field values and
 * a bit mask. equals and hashCode cover all eight fields.
 */
package unnamed;

public final class SettingsNavigationState {
    public final SectionKind homeItem;
    public final boolean isSettingsOpen;
    public final String selectedDefaultEpgConfigId;
    public final KeyPress selectedPlaybackBinding;
    public final RemoteKey selectedPlaybackKey;
    public final String selectedSourceId;
    public final SettingKey pane;
    public final SourceActionSheetState sourceActionSheetState;

    /**
     * Pane, home item, playback key and sheet state must be non-null; the two ids and the playback
     * binding are not checked here.
     */
    public SettingsNavigationState(boolean isSettingsOpen, SettingKey pane, SectionKind homeItem, String selectedSourceId, String selectedDefaultEpgConfigId, RemoteKey selectedPlaybackKey, KeyPress selectedPlaybackBinding, SourceActionSheetState sourceActionSheetState) {
        pane.getClass();
        homeItem.getClass();
        selectedPlaybackKey.getClass();
        sourceActionSheetState.getClass();
        this.isSettingsOpen = isSettingsOpen;
        this.pane = pane;
        this.homeItem = homeItem;
        this.selectedSourceId = selectedSourceId;
        this.selectedDefaultEpgConfigId = selectedDefaultEpgConfigId;
        this.selectedPlaybackKey = selectedPlaybackKey;
        this.selectedPlaybackBinding = selectedPlaybackBinding;
        this.sourceActionSheetState = sourceActionSheetState;
    }

    // a set bit in mask keeps the matching value of state instead of the given one
    public static SettingsNavigationState copy(SettingsNavigationState state, boolean isSettingsOpen, SettingKey pane, SectionKind homeItem, String selectedSourceId, String selectedDefaultEpgConfigId, RemoteKey selectedPlaybackKey, KeyPress selectedPlaybackBinding, SourceActionSheetState sourceActionSheetState, int mask) {
        // Mask bits run in field order, from 1 for isSettingsOpen to 0x80 for the sheet state;
        // mask 0xFD keeps everything but the pane, so only the pane argument is used.
        boolean newIsSettingsOpen = (mask & 1) != 0 ? state.isSettingsOpen : isSettingsOpen;
        SettingKey newPane = (mask & 2) != 0 ? state.pane : pane;
        SectionKind newHomeItem = (mask & 4) != 0 ? state.homeItem : homeItem;
        String newSelectedSourceId = (mask & 8) != 0 ? state.selectedSourceId : selectedSourceId;
        String newSelectedDefaultEpgConfigId = (mask & 0x10) != 0 ? state.selectedDefaultEpgConfigId : selectedDefaultEpgConfigId;
        RemoteKey newSelectedPlaybackKey = (mask & 0x20) != 0 ? state.selectedPlaybackKey : selectedPlaybackKey;
        KeyPress newSelectedPlaybackBinding = (mask & 0x40) != 0 ? state.selectedPlaybackBinding : selectedPlaybackBinding;
        SourceActionSheetState newSourceActionSheetState = (mask & 0x80) != 0 ? state.sourceActionSheetState : sourceActionSheetState;
        // Null checks run after the choice, so a null argument passes when its mask bit is set;
        // the chosen binding is checked here as well.
        state.getClass();
        newPane.getClass();
        newHomeItem.getClass();
        newSelectedPlaybackKey.getClass();
        newSelectedPlaybackBinding.getClass();
        newSourceActionSheetState.getClass();
        return new SettingsNavigationState(newIsSettingsOpen, newPane, newHomeItem, newSelectedSourceId, newSelectedDefaultEpgConfigId, newSelectedPlaybackKey, newSelectedPlaybackBinding, newSourceActionSheetState);
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof SettingsNavigationState) {
                SettingsNavigationState other = (SettingsNavigationState) obj;
                // Pane, home item, playback key and sheet state compare by reference, the nullable
                // ids with ObjectsUtil.equal, and the binding with equals.
                if (this.isSettingsOpen == other.isSettingsOpen && this.pane == other.pane && this.homeItem == other.homeItem && ObjectsUtil.equal(this.selectedSourceId, other.selectedSourceId) && ObjectsUtil.equal(this.selectedDefaultEpgConfigId, other.selectedDefaultEpgConfigId) && this.selectedPlaybackKey == other.selectedPlaybackKey && this.selectedPlaybackBinding.equals(other.selectedPlaybackBinding) && this.sourceActionSheetState == other.sourceActionSheetState) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Folds the fields in order with multiplier 31, using 1231 or 1237 for the boolean and 0
        // for a null id, over the same fields equals compares.
        int hash = (this.homeItem.hashCode() + ((this.pane.hashCode() + ((this.isSettingsOpen ? 1231 : 1237) * 31)) * 31)) * 31;
        String sourceId = this.selectedSourceId;
        int hash2 = (hash + (sourceId == null ? 0 : sourceId.hashCode())) * 31;
        String epgConfigId = this.selectedDefaultEpgConfigId;
        return this.sourceActionSheetState.hashCode() + ((this.selectedPlaybackBinding.hashCode() + ((this.selectedPlaybackKey.hashCode() + ((hash2 + (epgConfigId != null ? epgConfigId.hashCode() : 0)) * 31)) * 31)) * 31);
    }

    public final String toString() {
        return "SettingsNavigationState(isSettingsOpen=" + this.isSettingsOpen + ", pane=" + this.pane + ", homeItem=" + this.homeItem + ", selectedSourceId=" + this.selectedSourceId + ", selectedDefaultEpgConfigId=" + this.selectedDefaultEpgConfigId + ", selectedPlaybackKey=" + this.selectedPlaybackKey + ", selectedPlaybackBinding=" + this.selectedPlaybackBinding + ", sourceActionSheetState=" + this.sourceActionSheetState + ")";
    }
}
