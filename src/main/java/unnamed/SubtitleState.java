/*
 * Keeps the subtitle choice as an immutable value. Every change builds a new SubtitleState,
 * through the mask constructor, the copyWith helpers or withTrack, which maps a persisted
 * selection onto the current track list. selectedIndex is either an index into tracks or null.
 */
package unnamed;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

/** The subtitle tracks of the playing stream, the one shown (index into tracks) and how it was chosen. */
public final class SubtitleState {
    public final List tracks;
    public final Integer selectedIndex;
    public final ProgramMode mode;

    public SubtitleState(List tracks, Integer selectedIndex, ProgramMode mode) {
        // getClass() serves as a null check, so a null tracks list or mode throws
        // NullPointerException here; selectedIndex may be null.
        tracks.getClass();
        mode.getClass();
        this.tracks = tracks;
        this.selectedIndex = selectedIndex;
        this.mode = mode;
    }

    /** Bit 0 of mask leaves tracks empty, bit 1 leaves no selection; the mode starts automatic. */
    public SubtitleState(List tracks, Integer selectedIndex, int mask) {
        // Example: mask 3 gives an empty track list and no selection whatever was passed, and mask
        // 0 keeps both.
        this((mask & 1) != 0 ? Collections.emptyList() : tracks, (mask & 2) != 0 ? null : selectedIndex, ProgramMode.AUTO);
    }

    /** Bits 0, 1 and 2 of mask keep the state's tracks, index and mode. */
    public static SubtitleState copyWith(SubtitleState state, Integer selectedIndex, ProgramMode mode, int mask) {
        // This overload takes no tracks, so the state's tracks are kept whatever bit 0 says. Mask
        // 6 keeps the old index and mode; mask 0 takes both new values.
        return new SubtitleState(state.tracks, (mask & 2) != 0 ? state.selectedIndex : selectedIndex,
                (mask & 4) != 0 ? state.mode : mode);
    }

    public static SubtitleState copyWith(SubtitleState state, List tracks, Integer selectedIndex, ProgramMode mode, int mask) {
        // Example: mask 1 keeps the old tracks but takes the new index and mode.
        return new SubtitleState((mask & 1) != 0 ? state.tracks : tracks, (mask & 2) != 0 ? state.selectedIndex : selectedIndex,
                (mask & 4) != 0 ? state.mode : mode);
    }

    /**
     * Applies a persisted choice: none means automatic. A TRACK choice points at the first track
     * with the same signature, or at nothing when the stream lacks it; OFF shows nothing.
     */
    public SubtitleState withTrack(PersistedLineSubtitleSelection selection) {
        ProgramMode newMode = selection == null || selection.mode == null ? ProgramMode.AUTO : selection.mode;
        // AUTO leaves the current index unchanged.
        Integer index = selectedIndex;
        if (newMode == ProgramMode.OFF) {
            index = null;
        } else if (newMode == ProgramMode.TRACK) {
            // A TRACK choice starts from no selection, so a stream without a matching track shows
            // nothing rather than the old pick.
            index = null;
            for (int i = 0; i < tracks.size(); i++) {
                // The cast requires the list to hold PlaybackSubtitleTrack items; tracks with a
                // null signature are skipped.
                PlaybackSubtitleTrack track = (PlaybackSubtitleTrack) tracks.get(i);
                if (track.signature != null && track.signature.matches(selection)) {
                    index = i;
                    break;
                }
            }
        }
        return new SubtitleState(tracks, index, newMode);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof SubtitleState)) return false;
        SubtitleState other = (SubtitleState) o;
        // Lists compare by content, so two states built from equal but distinct lists are equal.
        return tracks.equals(other.tracks) && Objects.equals(selectedIndex, other.selectedIndex) && mode == other.mode;
    }

    @Override
    public int hashCode() {
        return Objects.hash(tracks, selectedIndex, mode);
    }

    @Override
    public String toString() {
        return "SubtitleState(tracks=" + tracks + ", selectedIndex=" + selectedIndex + ", mode=" + mode + ")";
    }
}
