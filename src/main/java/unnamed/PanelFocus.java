/*
 * One static helper that turns a target string into a new FocusRequest. It uses PanelState to
 * decide whether the target names a group or a channel, reads the panel and never changes it.
 */
package unnamed;

import java.util.List;

/** Moves the channel menu's focus onto a group or a channel. */
public final class PanelFocus {
    private PanelFocus() {
    }

    /**
     * A group key makes that group current with its channels listed, keeping the focused channel
     * when it is among them; a channel id focuses that channel. Anything else leaves the menu as it is.
     */
    public static FocusRequest focusOn(FocusRequest focus, PanelState panel, String target) {
        // A null target returns the same FocusRequest object.
        if (target == null) {
            return focus;
        }
        // The group test runs first, so a string that is both a group key and a channel id is
        // treated as a group.
        if (panel.hasGroup(target)) {
            List channels = panel.channelsOf(target);
            // Keeps the current focus if it is in the group, otherwise takes the group's first
            // channel, or null for an empty group. Focused "b" with channels [a, b] stays "b";
            // with [c, d] it becomes "c".
            String focusId = focus.focusId != null && PanelState.indexOf(channels, focus.focusId) >= 0 ? focus.focusId
                    : channels.isEmpty() ? null : ((PlaylistChannel) channels.get(0)).id;
            return FocusRequest.copy(focus, false, null, null, target, null, focusId, channels, null, null, null, null, null,
                    0xF97);
        }
        // A channel id counts if it is in the listed channels, the search results or the panel's
        // full list, checked in that order.
        if (PanelState.indexOf(focus.channels, target) >= 0 || PanelState.indexOf(focus.searchResults, target) >= 0
                || PanelState.indexOf(panel.channels, target) >= 0) {
            return FocusRequest.copy(focus, false, null, null, null, null, target, null, null, null, null, null, null, 0xFDF);
        }
        return focus;
    }
}
