// Stand-in for AndroidX CustomView AbsSavedState, under another of its names.
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public abstract class ParcelableState extends SavedStateBase {
    public ParcelableState(Parcelable superState) {
        super(superState);
    }

    public ParcelableState(Parcel source, ClassLoader loader) {
        super(source, loader);
    }
}
