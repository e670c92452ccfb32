// Stand-in for androidx.fragment's FragmentContainerView: the frame that holds a fragment's view;
// fromLayout tells that it was inflated from XML.
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Accepts any child view. The androidx class rejects views not tied to a fragment.
 */
public class FragmentContainerView extends FrameLayout {
    public boolean fromLayout;

    public FragmentContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
