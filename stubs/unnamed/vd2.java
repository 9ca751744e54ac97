// Stand-in for a Mobile Ads remote service's callback target, under its renamed name.
package unnamed;

import android.os.IInterface;

public interface vd2 extends IInterface {
}
