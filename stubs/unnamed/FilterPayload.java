// Stand-in for a piece of Play services.
package unnamed;

import android.os.Parcel;


public class FilterPayload extends AbstractSafeParcelable {
    public Object contentEquals(FilterPayload filterPayload) {
        return null;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
