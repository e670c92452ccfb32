// Stand-in for androidx.fragment's BackStackRecordState: one saved back-stack entry of a fragment
// manager's state (no members called beyond Parcelable's).
package unnamed;

import android.os.Parcelable;

public interface ParcelableItem extends Parcelable {
}
