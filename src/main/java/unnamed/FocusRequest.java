/*
 * Immutable snapshot: every change builds a new instance, either through the full constructor or
 * through copy, and equals compares all ten parts, so two snapshots with the same contents count
 * as the same state.
 */
package unnamed;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

/**
 * The channel menu's state: whether it shows, which column has focus (mode), the rail tab, the
 * group, source and channel in focus, the listed channels, the search query with its results,
 * and the focused preview action.
 */
public final class FocusRequest {
    public final boolean visible;
    public final PanelMode mode;
    public final PanelTab tab;
    public final String groupKey;
    public final String sourceId;
    public final String focusId;
    public final List<PlaylistChannel> channels;
    public final String searchQuery;
    public final List<PlaylistChannel> searchResults;
    public final PanelAction action;

    /**
     * mode, tab, channels, searchQuery and searchResults must be non-null, since getClass() throws
     * NullPointerException on null; groupKey, sourceId, focusId and action may be null.
     */
    public FocusRequest(boolean visible, PanelMode mode, PanelTab tab, String groupKey, String sourceId, String focusId,
            List channels, String searchQuery, List searchResults, PanelAction action) {
        mode.getClass();
        tab.getClass();
        channels.getClass();
        searchQuery.getClass();
        searchResults.getClass();
        this.visible = visible;
        this.mode = mode;
        this.tab = tab;
        this.groupKey = groupKey;
        this.sourceId = sourceId;
        this.focusId = focusId;
        this.channels = channels;
        this.searchQuery = searchQuery;
        this.searchResults = searchResults;
        this.action = action;
    }

    /** A closed menu on the channels tab. */
    public FocusRequest() {
        // Starts hidden with focus on the rail, group "__all", no source or focused channel, empty
        // lists, an empty query and no action.
        this(false, PanelMode.RAIL, PanelTab.CHANNELS, "__all", null, null, Collections.emptyList(), "",
                Collections.emptyList(), null);
    }

    /**
     * Each set bit of keep keeps that part of state: bit 0 visible, 1 mode, 2 tab, 3 groupKey,
     * 4 sourceId, 5 focusId, 6 channels, 8 searchQuery, 9 searchResults, 10 action (bits 7 and
     * 11 name no part).
     */
    public static FocusRequest copy(FocusRequest state, boolean visible, PanelMode mode, PanelTab tab, String groupKey,
            String sourceId, String focusId, List channels, Object unused7, String searchQuery, List searchResults,
            PanelAction action, Object unused11, int keep) {
        // Worked case: to show the menu and change nothing else, pass visible true with keep 0x77E
        // (bits 1 to 6 and 8 to 10). Bit 0 is clear, so visible comes from the argument, and the
        // other nine parts come from state. With keep 0, every part comes from the arguments.
        return new FocusRequest((keep & 1) != 0 ? state.visible : visible,
                (keep & 2) != 0 ? state.mode : mode,
                (keep & 4) != 0 ? state.tab : tab,
                (keep & 8) != 0 ? state.groupKey : groupKey,
                (keep & 0x10) != 0 ? state.sourceId : sourceId,
                (keep & 0x20) != 0 ? state.focusId : focusId,
                (keep & 0x40) != 0 ? state.channels : channels,
                (keep & 0x100) != 0 ? state.searchQuery : searchQuery,
                (keep & 0x200) != 0 ? state.searchResults : searchResults,
                (keep & 0x400) != 0 ? state.action : action);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof FocusRequest)) return false;
        FocusRequest r = (FocusRequest) o;
        // Lists are compared with List.equals, so element order matters; action is compared by
        // reference.
        return visible == r.visible && mode == r.mode && tab == r.tab && Objects.equals(groupKey, r.groupKey)
                && Objects.equals(sourceId, r.sourceId) && Objects.equals(focusId, r.focusId)
                && channels.equals(r.channels) && searchQuery.equals(r.searchQuery)
                && searchResults.equals(r.searchResults) && action == r.action;
    }

    @Override
    public int hashCode() {
        // Hashes the same ten parts that equals compares, so equal states hash alike.
        return Objects.hash(visible, mode, tab, groupKey, sourceId, focusId, channels, searchQuery, searchResults, action);
    }

    @Override
    public String toString() {
        // Leaves out channels and searchResults, so two unequal states can print the same.
        return "FocusRequest(visible=" + visible + ", mode=" + mode + ", tab=" + tab + ", groupKey=" + groupKey
                + ", sourceId=" + sourceId + ", focusId=" + focusId + ", searchQuery=" + searchQuery + ", action="
                + action + ")";
    }
}
