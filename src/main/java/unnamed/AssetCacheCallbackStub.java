/*
 * Receives binder transactions for the callback interface named in the descriptor passed to the
 * base class, and hands the parcelled file descriptor from each accepted call to the stored
 * callback.
 */
package unnamed;

import android.os.Parcel;
import android.os.ParcelFileDescriptor;

public final class AssetCacheCallbackStub extends Binder2 {
    public final CacheCallback callback;

    public AssetCacheCallbackStub(CacheClient delegate, CacheCallback callback) {
        super("com.google.android.gms.ads.internal.httpcache.IHttpAssetsCacheCallback");
        this.callback = callback;
    }

    @Override
    public final boolean handleTransaction(int code, Parcel data, Parcel reply) {
        // Only transaction code 1 is handled; any other code returns false, reporting the call as
        // not handled.
        if (code != 1) {
            return false;
        }

        ParcelFileDescriptor fd = (ParcelFileDescriptor) ParcelUtils.readParcelable(data, ParcelFileDescriptor.CREATOR);
        // Runs after the descriptor is read and before the callback fires.
        ParcelUtils.enforceNoDataAvail(data);
        this.callback.onCached(fd);
        return true;
    }
}
