// Stand-in for a piece of Play services.
package unnamed;

import android.os.Parcelable;

public class FilterPayload implements Parcelable {
    public Object contentEquals(FilterPayload filterPayload) {
        return null;
    }
}
