// Stand-in for Firebase Auth's web sign-in credential payload, under a renamed name.
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public class WebCredentialData implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }

    // The stand-in carries no fields, so nothing is written.
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
    }
}
