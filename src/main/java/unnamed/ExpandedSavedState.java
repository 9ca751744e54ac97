/*
 * Saved parcel state that adds one expanded flag to the parent state, written as an int after the
 * parent's fields; the parcel constructor reads it back in the same order.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ExpandedSavedState extends ParcelableState {
    public static final Parcelable.Creator<ExpandedSavedState> CREATOR = new StateCreator(5);
    public boolean expanded;

    public ExpandedSavedState(Parcel parcel, ClassLoader classLoader) {
        super(parcel, classLoader);
        if (classLoader == null) {
            ExpandedSavedState.class.getClassLoader();
        }
        // Any stored value other than 1 reads as false.
        this.expanded = parcel.readInt() == 1;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        super.writeToParcel(parcel, i);
        parcel.writeInt(this.expanded ? 1 : 0);
    }

    public ExpandedSavedState(Parcelable parcelable) {
        super(parcelable);
    }
}
