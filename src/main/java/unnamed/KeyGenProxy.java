/*
 * Client-side Binder proxy that sends two calls by transaction code.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;

public final class KeyGenProxy extends BinderProxy2 implements AdServiceInterface
{
    public KeyGenProxy(final IBinder binder, final String descriptor, final int kind) {
        super(binder, descriptor, kind);
    }

    @Override
    public final void registerCallback(final vd2 videoController, final ServiceCallback callback) {
        final Parcel data = this.obtainData();
        ParcelUtils.writeBinder(data, videoController);
        ParcelUtils.writeBinder(data, callback);
        // Code 4 sends both binders and reads no reply.
        this.transactVoid(data, 4);
    }

    @Override
    public final ImageDelegate getSdkInfo() {
        // Code 5 sends an empty parcel; the reply's binder is read and wrapped before the reply is
        // recycled.
        final Parcel reply = this.transactForReply(this.obtainData(), 5);
        final ImageDelegate delegate = ImageDelegateBinder.asInterface(reply.readStrongBinder());
        reply.recycle();
        return delegate;
    }
}
