/*
 * Parcelable three-part version ordered by major, then minor, then patch, and printed as
 * "major.minor.patch". The Parcel constructor and writeToParcel must use the same field order.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class VersionTriple implements Comparable, Parcelable {
    public static final Parcelable.Creator<VersionTriple> CREATOR = new ParcelCreator(17);
    public final int major;
    public final int minor;
    public final int patch;

    static {
        Util.keyForField(0);
        Util.keyForField(1);
        Util.keyForField(2);
    }

    /**
     * The default is -1.-1.-1, which sorts before any version with non-negative parts.
     */
    public VersionTriple() {
        this.major = -1;
        this.minor = -1;
        this.patch = -1;
    }

    /**
     * Reads major, minor, patch in the order writeToParcel writes them.
     */
    public VersionTriple(Parcel parcel) {
        major = parcel.readInt();
        minor = parcel.readInt();
        patch = parcel.readInt();
    }

    /**
     * Compares by subtracting fields in turn, so only the sign is meaningful. For example, 1.4.0
     * against 1.2.9 gives 2. A non-VersionTriple argument throws ClassCastException.
     */
    @Override
    public int compareTo(Object obj) {
        VersionTriple versionTriple = (VersionTriple) obj;
        int i = this.major - versionTriple.major;
        if (i == 0) {
            i = this.minor - versionTriple.minor;
            if (i == 0) {
                return this.patch - versionTriple.patch;
            }
            return i;
        }
        return i;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires the exact class and all three fields equal.
        if (obj != null && VersionTriple.class == obj.getClass()) {
            VersionTriple securityLevelDescriptor = (VersionTriple) obj;
            if (this.major == securityLevelDescriptor.major && this.minor == securityLevelDescriptor.minor && this.patch == securityLevelDescriptor.patch) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Example: 1.2.3 hashes to (1×31 + 2)×31 + 3 = 1026.
        return (((this.major * 31) + this.minor) * 31) + this.patch;
    }

    @Override
    public String toString() {
        return this.major + "." + this.minor + "." + this.patch;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(this.major);
        parcel.writeInt(this.minor);
        parcel.writeInt(this.patch);
    }
}
