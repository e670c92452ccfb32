// Stand-in for Media3's CueGroup, as the renamed build calls it: the subtitle cues shown at a time.
package unnamed;

import java.util.List;

public final class CueGroup {
    public final List cues;
    public final long presentationTimeUs;

    public CueGroup(List cues, long presentationTimeUs) {
        // The list is kept as given, where Media3's CueGroup keeps an immutable copy.
        this.cues = cues;
        this.presentationTimeUs = presentationTimeUs;
    }
}
