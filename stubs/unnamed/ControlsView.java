// Stand-in for the legacy player view's controls view.
package unnamed;

import android.content.Context;
import android.widget.FrameLayout;

public final class ControlsView extends FrameLayout {
    public ControlsView(Context context) {
        super(context);
    }
}
