// Stand-in for AndroidX CustomView AbsSavedState.
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.AbsSavedState;

/**
 * Extends the platform's android.view.AbsSavedState, whereas the AndroidX class implements
 * Parcelable itself rather than subclassing the platform one.
 */
public abstract class SavedStateBase extends AbsSavedState {
    public SavedStateBase(Parcelable superState) {
        super(superState);
    }

    public SavedStateBase(Parcel source, ClassLoader loader) {
        super(source, loader);
    }
}
