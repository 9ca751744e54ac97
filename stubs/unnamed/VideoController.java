// Stand-in for a Mobile Ads binder interface passed to its remote services, under a renamed name.
package unnamed;

import android.os.IInterface;

public interface VideoController extends IInterface {
}
