// Stand-in for the Parcelable creators of Material saved states, by kind: 1 BottomSheetBehavior.SavedState, 5 ExtendableSavedState.
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Builds saved states from a parcel or sized arrays by kind, 1 or 5; any other kind throws
 * IllegalStateException.
 */
public class StateCreator implements Parcelable.ClassLoaderCreator {
    public final int kind;

    public StateCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel source, ClassLoader loader) {
        switch (kind) {
            case 1:
                return new BottomSheetSavedState(source, loader);
            case 5:
                return new ExpandedSavedState(source, loader);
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
            case 1:
                return new BottomSheetSavedState[size];
            case 5:
                return new ExpandedSavedState[size];
            default:
                throw new IllegalStateException("No saved state of kind " + kind);
        }
    }
}
