/*
 * An action callback that rebuilds a LiveTvUiState through the repository's field array. It
 * replaces the sources, the configured flag and the selected id together, so the three stay
 * consistent.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

/**
 * Turns the current LiveTvUiState into the next one; kind says which part the items replace.
 * Kind 3 replaces the sources: the screen counts as configured while there is one, and the
 * selected source stays selected while it is still there, else the first one is.
 */
public final class StateReducer implements ActionCallback {
    public final int kind;
    public final List items;

    public StateReducer(int kind, List items) {
        this.kind = kind;
        this.items = items;
    }

    @Override
    public Object invoke(Object o0) {
        LiveTvUiState state = (LiveTvUiState) o0;
        // Only kind 3 exists; any other kind fails when invoke runs, not at construction.
        if (kind != 3) {
            throw new IllegalArgumentException("Unknown state reducer kind " + kind);
        }
        Object[] f = ChannelRepository.fieldsOf(state);
        // This is an unmodifiable view over items, not a copy, so later changes to items still
        // show in the state.
        f[ChannelRepository.F_SOURCES] = Collections.unmodifiableList(items);
        f[ChannelRepository.F_IS_CONFIGURED] = !items.isEmpty();
        f[ChannelRepository.F_SELECTED_SOURCE_ID] = ChannelRepository.pickSourceId(state.selectedSourceId, items);
        return ChannelRepository.fromFields(f);
    }
}
