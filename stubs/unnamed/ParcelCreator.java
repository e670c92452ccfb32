// Stand-in for the Parcelable.Creator that the renamed build shares between several parcelables,
// choosing the class by kind (3: CarouselSavedState, 17: VersionTriple, 7: ParcelableSessionState).
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelCreator implements Parcelable.ClassLoaderCreator {
    public final int kind;

    public ParcelCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel source, ClassLoader loader) {
        switch (kind) {
            case 3:
                return new CarouselSavedState(source);
            case 17:
                return new VersionTriple(source);
            default:
                // A fragment manager's saved state (kind 7) holds lists whose element classes the
                // app never names, so it cannot be read back here.
                throw new IllegalStateException("No parcelable of kind " + kind + " can be read");
        }
    }

    @Override
    public Object createFromParcel(Parcel source) {
        return createFromParcel(source, null);
    }

    @Override
    public Object[] newArray(int size) {
        switch (kind) {
            case 3:
                return new CarouselSavedState[size];
            case 17:
                return new VersionTriple[size];
            case 7:
                return new ParcelableSessionState[size];
            default:
                throw new IllegalStateException("No parcelable of kind " + kind);
        }
    }
}
