/*
 * Client proxy for the ISignalGenerator binder interface. generateSignals writes the controller,
 * the account info and the callback into a request parcel, in that order, and sends it as
 * transaction 1. The remote side must read the values in that same order.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;

public final class SignalGeneratorProxy extends BinderProxy2 implements SignalGenerator {
    public SignalGeneratorProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.signals.ISignalGenerator", 5);
    }

    @Override
    public final void generateSignals(VideoController videoController, ParcelableAccountInfo parcelableAccountInfo, SignalCallback callback) {
        Parcel parcel = obtainRequestParcel();
        ParcelUtils.writeInterface(parcel, videoController);
        ParcelUtils.writeParcelable(parcel, parcelableAccountInfo);
        ParcelUtils.writeInterface(parcel, callback);
        sendTransaction(parcel, 1);
    }
}
