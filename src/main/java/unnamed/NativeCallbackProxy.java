/*
 * Forwards native ad callbacks through a Binder proxy built with the INativeCallback descriptor:
 * onNativeAd writes the AdError into a request parcel and sends it as transaction 3.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;

public final class NativeCallbackProxy extends BinderProxy2 implements NativeCallbackListener {
    public NativeCallbackProxy(IBinder binder) {
        super(binder, "com.google.android.gms.ads.internal.mediation.client.rtb.INativeCallback", 5);
    }

    @Override // unnamed.NativeCallbackListener
    public final void onNativeAd(AdError adError) {
        Parcel parcel = obtainRequest();
        ParcelUtils.writeParcelable(parcel, adError);
        sendTransaction(parcel, 3);
    }
}
