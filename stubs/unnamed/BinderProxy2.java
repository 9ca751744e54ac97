// Stand-in for a piece of Google Mobile Ads.
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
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

    public Parcel obtainData() {
        return null;
    }

    public void transact(Parcel parcel, int intValue) {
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
        return null;
    }

    public void sendTransaction(Parcel parcel, int intValue) {
    }

    public Parcel obtainRequestParcel() {
        return null;
    }
}
