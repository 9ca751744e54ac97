package unnamed;

import android.os.IBinder;

/**
 * Binder proxy whose constructor passes all three arguments unchanged to BinderProxy2.
 */
public final class ServiceProxy extends BinderProxy2 {
    public ServiceProxy(IBinder iBinder, String str, int i) {
        super(iBinder, str, i);
    }
}
