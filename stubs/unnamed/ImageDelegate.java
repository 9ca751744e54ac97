// Stand-in for a Mobile Ads image binder interface, under a renamed name.
package unnamed;

import android.os.IInterface;

public interface ImageDelegate extends IInterface {
}
