// Stand-in for a piece of Play services.
package unnamed;

import android.os.Parcelable;

public class Details implements Parcelable {
}
