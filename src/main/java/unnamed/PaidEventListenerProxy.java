/*
 * Forwards paid-event callbacks to a remote binder under the listener's interface descriptor.
 * onResult writes the event into a request parcel and sends it one-way with code 1. isConnected
 * makes a call with code 2 and waits for the reply. It treats any nonzero int as true and recycles
 * the reply parcel.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;

public final class PaidEventListenerProxy extends BinderProxy2 implements ServiceCallback {
    public PaidEventListenerProxy(IBinder remote) {
        super(remote, "com.google.android.gms.ads.internal.client.IOnPaidEventListener", 5);
    }

    @Override
    public final void onResult(ServiceResult paidEvent) {
        Parcel data = this.obtainRequest();
        ParcelUtils.writeParcelable(data, paidEvent);
        this.sendOneWay(data, 1);
    }

    @Override
    public final boolean isConnected() {
        Parcel reply = this.sendForReply(this.obtainRequest(), 2);
        // Reading the field makes sure ParcelUtils is initialised.
        ClassLoader classLoader = ParcelUtils.classLoader;
        boolean result = reply.readInt() != 0;
        reply.recycle();
        return result;
    }
}
