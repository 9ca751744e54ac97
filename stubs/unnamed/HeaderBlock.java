// Stand-in for a piece of Play services.
package unnamed;

import android.os.Parcel;


public class HeaderBlock extends AbstractSafeParcelable {

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
