/*
 * Saved state for a bottom sheet that snapshots five values from a BottomSheetBehavior, writes
 * them to a Parcel after the parent's state and reads them back in the same order through the
 * constructor that takes a Parcel.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.AbsSavedState;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class BottomSheetSavedState extends SavedStateBase
{
    public static final Parcelable.Creator<BottomSheetSavedState> CREATOR;
    public final int peekHeight;
    public final int state;
    public final boolean hideable;
    public final boolean skipCollapsed;
    public final boolean fitToContents;
    
    /**
     * The reads must follow the exact order and count of the writes in writeToParcel, or every
     * later value is taken from the wrong slot.
     */
    public BottomSheetSavedState(final Parcel parcel, final ClassLoader classLoader) {
        super(parcel, classLoader);
        this.peekHeight = parcel.readInt();
        this.state = parcel.readInt();
        // Booleans travel as ints, so only 1 restores true and any other value restores false.
        this.hideable = (parcel.readInt() == 1);
        this.skipCollapsed = (parcel.readInt() == 1);
        this.fitToContents = (parcel.readInt() == 1);
    }
    
    @Override
    public final void writeToParcel(final Parcel parcel, final int n) {
        super.writeToParcel(parcel, n);
        parcel.writeInt(this.peekHeight);
        parcel.writeInt(this.state);
        parcel.writeInt(this.hideable ? 1 : 0);
        parcel.writeInt(this.skipCollapsed ? 1 : 0);
        parcel.writeInt(this.fitToContents ? 1 : 0);
    }
    
    static {
        CREATOR = new SavedStateCreator(1);
    }
    
    public BottomSheetSavedState(final BottomSheetBehavior bottomSheetBehavior) {
        // Starts from AbsSavedState.EMPTY_STATE, so no parent view state is nested inside this
        // snapshot.
        super(AbsSavedState.EMPTY_STATE);
        // The behavior's fields are copied as they stand at save time, in the same order the
        // parcel writes them.
        this.peekHeight = bottomSheetBehavior.L;
        this.state = bottomSheetBehavior.e;
        this.hideable = bottomSheetBehavior.b;
        this.skipCollapsed = bottomSheetBehavior.I;
        this.fitToContents = bottomSheetBehavior.J;
    }
}
