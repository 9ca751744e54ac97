// Stand-in for a piece of Google Mobile Ads.
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;
import java.util.List;

public class BinderProxy2 {
    public IBinder iBinder;
    public String text;
    public int intValue;

    public BinderProxy2(IBinder iBinder, String text, int intValue) {
        this.iBinder = iBinder;
        this.text = text;
        this.intValue = intValue;
    }

    public IBinder asBinder() {
        return iBinder;
    }

    public void start() {
    }

    public void stop() {
    }

    public void registerListener(RemoteListener c) {
    }

    public void pause() {
    }

    public void resume() {
    }

    public void prewarm(VideoController videoController, List accounts, PrewarmCallback callback) {
    }

    public void open(VideoController videoController, String sessionId, String videoId, Bundle sdkParams, boolean shouldCheckout, OpenCallback callback) {
    }

    public void endSession(VideoController videoController, String sessionId) {
    }

    public void registerCallback(VideoController videoController, ServiceCallback callback) {
    }

    /** A data parcel that starts with the interface token. */
    public Parcel obtainData() {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(text);
        return data;
    }

    /** Sends the call and returns the reply with its exception read; the data parcel is recycled. */
    public Parcel transact(Parcel data, int code) {
        Parcel reply = Parcel.obtain();
        try {
            iBinder.transact(code, data, reply, 0);
            reply.readException();
        } catch (RemoteException e) {
            // RemoteException is rethrown as IllegalStateException here; Play services' binder
            // proxies declare and pass on RemoteException.
            throw new IllegalStateException(e);
        } finally {
            data.recycle();
        }
        return reply;
    }

    public void onResult(PaidEventParcel paidEvent) {
    }

    public void onResult(AdError adError) {
    }

    public void writeRequest(RequestCallback request) {
    }

    public void onNativeAd(AdError adError) {
    }

    public void generateSignals(VideoController videoController, ParcelableAccountInfo parcelableAccountInfo, SignalCallback callback) {
    }

    public BinderProxy2() {
    }

    public Parcel obtainParcel() {
        return obtainData();
    }

    /**
     * Sends and recycles nothing in this stub, unlike transactVoid below, which transacts the
     * parcel.
     */
    public void sendTransaction(Parcel parcel, int intValue) {
    }

    public Parcel obtainRequestParcel() {
        return obtainData();
    }

    public Parcel obtainRequest() {
        return obtainData();
    }

    /** Sends a one-way call; the data parcel is recycled. */
    public void sendOneWay(Parcel data, int code) {
        try {
            iBinder.transact(code, data, null, IBinder.FLAG_ONEWAY);
        } catch (RemoteException e) {
            throw new IllegalStateException(e);
        } finally {
            data.recycle();
        }
    }

    public Parcel sendForReply(Parcel data, int code) {
        return transact(data, code);
    }

    public void transactVoid(Parcel data, int code) {
        transact(data, code).recycle();
    }

    public Parcel transactForReply(Parcel data, int code) {
        return transact(data, code);
    }
}
