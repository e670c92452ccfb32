// Stand-in for Media3's Cue.Builder, as the renamed build calls it: the cue fields a subtitle parser fills in before building.
package unnamed;

import android.text.Layout;

/**
 * Fields only: there are no setters and no build, both of which Cue.Builder has.
 */
public final class CueBuilder {
    public CharSequence text;
    public Layout.Alignment textAlignment;
    public float textSize = -Float.MAX_VALUE;
    public int textSizeType = Integer.MIN_VALUE;
}
