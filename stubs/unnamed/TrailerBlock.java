// Stand-in for a piece of a bundled library's internals.
package unnamed;

import android.os.Parcelable;

public class TrailerBlock implements Parcelable, Parcelable {
}
