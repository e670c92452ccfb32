// Stand-in for androidx.customview's AbsSavedState: a view's saved state that keeps its parent
// class's state; the platform AbsSavedState does the work.
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.AbsSavedState;

public abstract class ParcelableState extends AbsSavedState {
    public ParcelableState(Parcelable superState) {
        super(superState);
    }

    public ParcelableState(Parcel source, ClassLoader loader) {
        super(source, loader);
    }
}
