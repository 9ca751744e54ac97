// Stand-in for a piece of Play services.
package unnamed;

import android.os.Parcel;

public class BaseCredential {
    public String getProvider() {
        return null;
    }

    public void writeToParcel(Parcel parcel, int i) {
    }

    public Object CoreUtils;
}
