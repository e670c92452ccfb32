/*
 * Builds the libVLC path's subtitle state from VLC's track list and its per-track details, applies
 * a persisted choice on top, and finds the SurfaceView a video layout draws into.
 */
package unnamed;

import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The libVLC path's subtitle list (one track per VLC subtitle id, VLC's negative "disable" entry
 * left out) and the surface it draws video into.
 */
public final class PlayerHelpers {
    public final List tracks;
    public final Integer selectedIndex;

    public PlayerHelpers(List tracks, Integer selectedIndex) {
        this.tracks = tracks;
        this.selectedIndex = selectedIndex;
    }

    /**
     * Each listed VLC subtitle becomes a track keyed by its VLC id (the id a persisted choice keeps as
     * its trackId), with the language libVLC reports for it where known; the track VLC shows now is
     * the selected one.
     */
    public static PlayerHelpers createSubtitleState(List entries, int currentTrackId, Map details) {
        ArrayList tracks = new ArrayList();
        Integer selectedIndex = null;
        for (Object item : entries) {
            TrackEntry entry = (TrackEntry) item;
            // Negative ids are skipped, so indexes count only real tracks. For ids [-1, 2, 5] with
            // current 5, the list holds 2 and 5 and selectedIndex is 1.
            if (entry.trackId < 0) {
                continue;
            }
            // details is looked up with the boxed Integer id, and a track without a record simply
            // has no language.
            SubtitleRecord record = (SubtitleRecord) details.get(entry.trackId);
            String language = record != null ? record.details.language : null;
            TrackSignature signature = new TrackSignature(String.valueOf(entry.trackId), language, entry.trackName, 0, null);
            if (entry.trackId == currentTrackId) {
                // The index is taken before the add, so it points at the track added just below.
                // If no id matches currentTrackId, selectedIndex stays null.
                selectedIndex = tracks.size();
            }
            tracks.add(new PlaybackSubtitleTrack(signature, entry.trackName, 0, entry.trackId));
        }
        return new PlayerHelpers(tracks, selectedIndex);
    }

    /** The state with the persisted choice applied: none is automatic, TRACK its matching track, OFF nothing. */
    public SubtitleState build(PersistedLineSubtitleSelection selection) {
        // Starts in AUTO with VLC's own selection, then withTrack applies the persisted selection
        // over it.
        return new SubtitleState(tracks, selectedIndex, ProgramMode.AUTO).withTrack(selection);
    }

    /** The first SurfaceView in the layout (depth first), or null when it draws into a TextureView. */
    public static SurfaceView findSurface(View view) {
        if (view instanceof SurfaceView) {
            return (SurfaceView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Children are searched in order, each subtree fully before the next, so the first
            // SurfaceView in preorder is returned.
            for (int i = 0; i < group.getChildCount(); i++) {
                SurfaceView found = findSurface(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
