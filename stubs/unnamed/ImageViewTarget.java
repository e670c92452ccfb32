// Stand-in for Coil's ImageViewTarget: the ImageView a request draws into.
package unnamed;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public final class ImageViewTarget {
    public final ImageView view;

    public ImageViewTarget(ImageView view) {
        this.view = view;
    }

    /**
     * Unlike Coil, no Animatable drawable is started or stopped here.
     */
    public void setDrawable(Drawable drawable) {
        view.setImageDrawable(drawable);
    }

    @Override
    public boolean equals(Object other) {
        return this == other || (other instanceof ImageViewTarget && ObjectsUtil.areEqual(view, ((ImageViewTarget) other).view));
    }

    @Override
    public int hashCode() {
        return view == null ? 0 : view.hashCode();
    }
}
