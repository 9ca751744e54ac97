// Stand-in for Play services' wrapped object binder interface, under a renamed name.
package unnamed;

import android.os.IInterface;

public interface WrappedObject extends IInterface {
}
