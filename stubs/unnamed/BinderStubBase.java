// Stand-in for a piece of Play services.
package unnamed;

import android.os.Parcel;

public class BinderStubBase {
    public String text;

    public BinderStubBase(String text) {
        this.text = text;
    }

    public void deliverUploadBatches(UploadBatches uploadBatches) {
    }

    public boolean onTransact(int i2, Parcel parcel, Parcel parcel2) {
        return false;
    }
}
