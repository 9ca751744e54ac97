/*
 * Dispatches incoming Binder transactions for the ad-loader interface named in the constructor to
 * the abstract AdLoaderApi methods that subclasses implement. For each recognised code it reads
 * the arguments from data, checks that the parcel was fully consumed, and calls the method. It
 * then writes a no-exception header, followed by any result, to reply. An unknown code returns
 * false so the caller can treat it as unhandled.
 */
package unnamed;

import android.os.Parcel;

public abstract class AdLoaderStub extends Binder2 implements AdLoaderApi {
    public AdLoaderStub() {
        super("com.google.android.gms.ads.internal.client.IAdLoader");
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply) {
        // Codes 1 and 5 carry an AdRequestParcel, and code 5 also carries an int. Codes 2, 3 and 4
        // carry no arguments and return a string or a boolean.
        switch (code) {
            case 1:
                AdRequestParcel request = (AdRequestParcel) ParcelHelper.readTyped(data, AdRequestParcel.CREATOR);
                ParcelHelper.checkFullyRead(data);
                loadAd(request);
                // The no-exception header must come before any result, because the reading side
                // expects that order.
                reply.writeNoException();
                return true;
            case 2:
                String adapterName = getAdapterClassName();
                reply.writeNoException();
                reply.writeString(adapterName);
                return true;
            case 3:
                boolean loading = isLoading();
                reply.writeNoException();
                ClassLoader classLoader = ParcelHelper.classLoader;
                // The boolean is sent as an int: 1 for true and 0 for false.
                reply.writeInt(loading ? 1 : 0);
                return true;
            case 4:
                String loadedAdapterName = getLoadedAdapterClassName();
                reply.writeNoException();
                reply.writeString(loadedAdapterName);
                return true;
            case 5:
                AdRequestParcel batchRequest = (AdRequestParcel) ParcelHelper.readTyped(data, AdRequestParcel.CREATOR);
                int readInt = data.readInt();
                ParcelHelper.checkFullyRead(data);
                loadAds(batchRequest, readInt);
                reply.writeNoException();
                return true;
            default:
                return false;
        }
    }
}
