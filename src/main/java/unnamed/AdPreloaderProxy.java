/*
 * Sends IAdPreloader calls across a binder. Each method writes its arguments into a parcel from
 * obtainParcel and sends it with that method's fixed transaction code, 18 or 8.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;

public final class AdPreloaderProxy extends BinderProxy2 implements AdPreloaderInterface {
    public AdPreloaderProxy(IBinder remote) {
        super(remote, "com.google.android.gms.ads.internal.client.IAdPreloader", 5);
    }

    @Override
    public final void setMaxPreloads(int count) {
        Parcel parcel = obtainParcel();
        parcel.writeInt(count);
        sendTransaction(parcel, 18);
    }

    @Override
    public final void preloadAd(PreloadRequest request) {
        Parcel parcel = obtainParcel();
        ParcelHelper.writeParcelable(parcel, request);
        sendTransaction(parcel, 8);
    }
}
