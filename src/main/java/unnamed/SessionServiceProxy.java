/*
 * Client-side Binder proxy for SessionService. Each method packs its arguments into a fresh data
 * parcel after the service descriptor token, sends a synchronous transaction over remote, and
 * reads the result from the reply. The reply is checked for a remote exception before its int is
 * read. Both parcels are recycled in finally, so they return to the pool even when transact or
 * readException throws. remote must be assigned before any call and is also what asBinder returns.
 */
package unnamed;

import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class SessionServiceProxy implements SessionService {

    /**
     * Never set in this class; callers assign it before use, or every call fails with a
     * NullPointerException.
     */
    public IBinder remote;

    public final int postMessage(SessionCallback callback, String message, Bundle bundle) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(SessionService.DESCRIPTOR);
            // The callback goes across as a binder object so the service can call back into this
            // process.
            data.writeStrongInterface(callback);
            data.writeString(message);
            TextNormalizer.writeValue(data, bundle);
            // Flags 0 make the call blocking: it returns only after the service has written the
            // reply.
            this.remote.transact(8, data, reply, 0);
            // Rethrows an exception the service reported, so a failure is never read as a result.
            reply.readException();
            return reply.readInt();
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    public final boolean requestChannel(SessionCallback callback, Uri uri) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(SessionService.DESCRIPTOR);
            data.writeStrongInterface(callback);
            TextNormalizer.writeValue(data, uri);
            this.remote.transact(7, data, reply, 0);
            reply.readException();
            // Any nonzero reply int maps to true.
            return reply.readInt() != 0;
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    @Override
    public final IBinder asBinder() {
        return this.remote;
    }

    public final boolean warmup() throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(SessionService.DESCRIPTOR);
            // The only argument is a long of 0.
            data.writeLong(0);
            this.remote.transact(2, data, reply, 0);
            reply.readException();
            return reply.readInt() != 0;
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    public final boolean requestChannelWithExtras(SessionCallback callback, Uri uri, Bundle bundle) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(SessionService.DESCRIPTOR);
            data.writeStrongInterface(callback);
            TextNormalizer.writeValue(data, uri);
            TextNormalizer.writeValue(data, bundle);
            this.remote.transact(11, data, reply, 0);
            reply.readException();
            return reply.readInt() != 0;
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    public final boolean newSession(SessionCallback callback) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(SessionService.DESCRIPTOR);
            data.writeStrongInterface(callback);
            this.remote.transact(3, data, reply, 0);
            reply.readException();
            return reply.readInt() != 0;
        } finally {
            reply.recycle();
            data.recycle();
        }
    }
}
