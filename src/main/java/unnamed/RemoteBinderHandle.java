/*
 * Adds nothing to BinderProxy2; the binder, string and int go straight to its constructor.
 */
package unnamed;

import android.os.IBinder;

public final class RemoteBinderHandle extends BinderProxy2 {
    public RemoteBinderHandle(IBinder mRemote, String str, int i) {
        super(mRemote, str, i);
    }
}
