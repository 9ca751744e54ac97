/*
 * A binder proxy whose getFetchHandle sends transaction code 20 with a new data parcel and
 * converts the reply into a VideoController.
 */
package unnamed;

import android.os.IBinder;

public final class RemoteServiceProxy3 extends BinderProxy2 {
    public RemoteServiceProxy3(IBinder iBinder, String str, int i) {
        super(iBinder, str, i);
    }

    public final VideoController getFetchHandle() {
        return MapFactory.toVideoController(transact(obtainData(), 20));
    }
}
