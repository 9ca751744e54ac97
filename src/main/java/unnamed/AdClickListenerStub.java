/*
 * Receives binder transactions for an ad-click listener interface and forwards transaction code 1
 * to the wrapped callback's onAdClick.
 */
package unnamed;

import android.os.Parcel;

public final class AdClickListenerStub extends Binder2 implements Dispatchable{

    public final AdClickCallback listener;

    public AdClickListenerStub(AdClickCallback adClickCallback) {
        super("com.google.android.gms.ads.internal.client.IAdClickListener");
        this.listener = adClickCallback;
    }

    @Override
    public final boolean onTransact(int i, Parcel parcel, Parcel parcel2)
    {
        // Only code 1 is handled, replying with no exception; every other code returns false as
        // unhandled.
        if (i == 1) {
            dispatch();
            parcel2.writeNoException();
            return true;
        }
        return false;
    }

    @Override
    public final void dispatch() {
        this.listener.onAdClick();
    }
}
