/*
 * Writes a session snapshot of lists, an array, a version and a title into a Parcel, with its
 * CREATOR built once as a ParcelCreator with argument 7.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class ParcelableSessionState implements Parcelable {
    public static final Parcelable.Creator<ParcelableSessionState> CREATOR = new ParcelCreator(7);
    public ArrayList items;
    public ArrayList tags;
    public ParcelableItem[] entries;
    public int version;
    public String title;
    public ArrayList labels;
    public ArrayList groups;
    public ArrayList ranges;

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeTypedList(this.items);
        parcel.writeStringList(this.tags);
        parcel.writeTypedArray(this.entries, flags);
        parcel.writeInt(this.version);
        parcel.writeString(this.title);
        parcel.writeStringList(this.labels);
        parcel.writeTypedList(this.groups);
        parcel.writeTypedList(this.ranges);
    }
}
