// Stand-in for the Parcelable.ClassLoaderCreator that the renamed build shares between saved
// states, choosing the class by kind (4: SavedState).
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableCreatorFactory implements Parcelable.ClassLoaderCreator {
    public final int kind;

    public ParcelableCreatorFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel source, ClassLoader loader) {
        switch (kind) {
            case 4:
                return new SavedState(source, loader);
            default:
                throw new IllegalStateException("No saved state of kind " + kind);
        }
    }

    @Override
    public Object createFromParcel(Parcel source) {
        return createFromParcel(source, null);
    }

    @Override
    public Object[] newArray(int size) {
        switch (kind) {
            case 4:
                return new SavedState[size];
            default:
                throw new IllegalStateException("No saved state of kind " + kind);
        }
    }
}
