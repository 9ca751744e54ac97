// Stand-in for a piece of Play services: a parcelable value of a sign-in request.
package unnamed;

import android.os.Parcel;

public class AuthInfo extends AbstractSafeParcelable {
    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
