/*
 * Parcelable view state that stores a mode and an enabled flag on top of the superclass state.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class SavedState extends ParcelableState {
    public static final Parcelable.Creator<SavedState> CREATOR = new ParcelableCreatorFactory(4);
    public boolean enabled;
    public int mode;

    public SavedState(Parcelable parcelable) {
        super(parcelable);
    }

    public SavedState(Parcel parcel, ClassLoader classLoader) {
        super(parcel, classLoader);
        // Reads in the same order writeToParcel writes: mode first, then enabled as an int where
        // any nonzero value means true.
        this.mode = parcel.readInt();
        this.enabled = parcel.readInt() != 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
        parcel.writeInt(this.mode);
        parcel.writeInt(this.enabled ? 1 : 0);
    }
}
