/*
 * Immutable holder for the player's view of the channel list, set once by its constructor.
 */
package unnamed;

import java.util.List;

/** The channel list as the player sees it: the selected channel, every channel shown, and the import status. */
public final class PlaylistState {
    public final PlaylistChannel selected;
    public final List items;
    public final ImportStatus status;

    /**
     * Defines no equals or hashCode, so two states compare by identity.
     */
    public PlaylistState(PlaylistChannel selected, List items, ImportStatus status) {
        this.selected = selected;
        this.items = items;
        this.status = status;
    }
}
