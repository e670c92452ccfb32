/*
 * Sets a view's frame content velocity and ignores a LinkageError, such as NoSuchMethodError, when
 * the running platform lacks the method.
 */
package unnamed;

import android.view.View;

public abstract class FrameVelocityHelper {
    public static void setFrameVelocity(View view, float f) {
        try {
            view.setFrameContentVelocity(f);
        } catch (LinkageError e) {
        }
    }
}
