// Stand-in for a piece of Play services.
package unnamed;

import android.os.Parcelable;

public class ExtrasBlock implements Parcelable {
}
