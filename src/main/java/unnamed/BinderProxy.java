/*
 * Wraps a remote IBinder under an interface token and transport code, passing all three straight
 * to the BinderProxy2 constructor.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

public final class BinderProxy extends BinderProxy2 implements IInterface {
    public BinderProxy(IBinder remote, String interfaceToken, int transport) {
        super(remote, interfaceToken, transport);
    }
}
