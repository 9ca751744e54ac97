// Stand-in for a piece of Play services.
package unnamed;

import android.os.Parcel;

public class AuthCredential {
    public String getProviderId() {
        return null;
    }

    public void writeToParcel(Parcel dest, int flags) {
    }

    public String getProvider() {
        return null;
    }
}
