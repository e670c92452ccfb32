/*
 * Saves and restores carousel fields across view recreation by writing them to a Parcel in a fixed
 * order after the base view state.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import java.util.ArrayList;

/**
 * Saved view state for a carousel; the Parcel constructor restores the base state and the carousel fields.
 */
public final class CarouselSavedState extends View.BaseSavedState {

    public static final Parcelable.Creator<CarouselSavedState> CREATOR = new ParcelCreator(3);
    public float progress;
    public float velocity;
    public ArrayList items;
    public float scale;
    public boolean expanded;

    /**
     * Reads must follow the exact order writeToParcel uses: two floats, the list, a float, then a
     * one-element boolean array.
     */
    public CarouselSavedState(Parcel parcel) {
        super(parcel);
        this.progress = parcel.readFloat();
        this.velocity = parcel.readFloat();
        this.items = new ArrayList();
        // Items are read with this class's loader, which must be able to load every stored item
        // type.
        parcel.readList(this.items, CarouselSavedState.class.getClassLoader());
        this.scale = parcel.readFloat();
        this.expanded = parcel.createBooleanArray()[0];
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        super.writeToParcel(parcel, i);
        parcel.writeFloat(this.progress);
        parcel.writeFloat(this.velocity);
        parcel.writeList(this.items);
        parcel.writeFloat(this.scale);
        parcel.writeBooleanArray(new boolean[]{this.expanded});
    }

    /**
     * Wraps the superclass state only; the carousel fields keep their Java defaults until set.
     */
    public CarouselSavedState(Parcelable parcelable) {
        super(parcelable);
    }
}
