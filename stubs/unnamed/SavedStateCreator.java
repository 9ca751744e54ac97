// Stand-in for the Parcelable creator of Material BottomSheetBehavior.SavedState (kind 1); see StateCreator.
package unnamed;

public final class SavedStateCreator extends StateCreator {
    public SavedStateCreator(int kind) {
        super(kind);
    }
}
