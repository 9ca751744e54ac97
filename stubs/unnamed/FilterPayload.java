// Stand-in for a piece of Play services.
package unnamed;

import android.os.Parcel;


public class FilterPayload extends AbstractSafeParcelable {
    // The stand-in carries no content of its own, so it matches only itself, as hashCode agrees.
    public boolean contentEquals(FilterPayload filterPayload) {
        return equals(filterPayload);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
