// Stand-in for a Mobile Ads native ad handle binder interface, under a renamed name.
package unnamed;

import android.os.IInterface;

public interface NativeAdHandle extends IInterface {
}
