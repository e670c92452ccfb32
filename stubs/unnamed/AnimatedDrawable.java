// Stand-in for the animated drawable that the renamed build restarts after a post: a drawable told whether it animates.
package unnamed;

import android.graphics.drawable.Drawable;

public abstract class AnimatedDrawable extends Drawable {
    public boolean animating;

    public void setAnimating(boolean animating) {
        this.animating = animating;
    }
}
