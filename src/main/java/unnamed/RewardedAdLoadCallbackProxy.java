/*
 * Client-side Binder proxy for the Google Mobile Ads rewarded-ad load callback. Each method packs
 * its argument into a parcel and sends it under its own transaction code: 3 for a result payload,
 * 2 for an int error and 1 for finish with no arguments.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;

public final class RewardedAdLoadCallbackProxy extends BinderProxy2 implements ResultCallback7 {
    public RewardedAdLoadCallbackProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.rewarded.client.IRewardedAdLoadCallback", 5);
    }

    @Override // unnamed.ResultCallback7
    public final void onResult(CallbackPayload adError) {
        Parcel obtainParcel = obtainParcel();
        ParcelUtils.writeParcelable(obtainParcel, adError);
        transact(obtainParcel, 3);
    }

    @Override // unnamed.ResultCallback7
    public final void onError(int i) {
        Parcel obtainParcel = obtainParcel();
        obtainParcel.writeInt(i);
        transact(obtainParcel, 2);
    }

    @Override // unnamed.ResultCallback7
    public final void onFinished() {
        transact(obtainParcel(), 1);
    }
}
