// Stand-in for Media3's DefaultTrackSelector, as the renamed build calls it; it is the served selector.
package unnamed;

import android.content.Context;

import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;

public final class PlayerTrackSelector extends DefaultTrackSelector {
    public PlayerTrackSelector(Context context) {
        super(context);
    }
}
