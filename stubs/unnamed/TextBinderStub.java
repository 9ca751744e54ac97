// Stand-in for Mobile Ads' custom text binder stub, under a renamed name: only binders of this
// process are understood.
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

public final class TextBinderStub {
    public static final String DESCRIPTOR = "unnamed.SessionService2";

    public static SessionService2 asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface(DESCRIPTOR);
        return local instanceof SessionService2 ? (SessionService2) local : null;
    }
}
