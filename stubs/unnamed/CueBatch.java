// Stand-in for Media3's CueGroup as the player listener receives it under the renamed name.
package unnamed;

import java.util.List;

public final class CueBatch {
    public final List cues;
    public final long presentationTimeUs;

    public CueBatch(List cues, long presentationTimeUs) {
        // The list is kept as given, where CueGroup keeps an immutable copy.
        this.cues = cues;
        this.presentationTimeUs = presentationTimeUs;
    }
}
