/*
 * Client-side binder proxy for a session service. Each method writes its arguments into a parcel
 * from obtainParcel and sends it with transactOneway, using code 1 for prewarm, 2 for endSession
 * and 3 for open. The write order in each method is the wire format, so it must match the order in
 * which the service reads.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

import java.util.List;

public final class SessionServiceProxy2 extends BinderProxy2 implements SessionService {
    @Override
    public final void prewarm(VideoController videoController, List accounts, PrewarmCallback callback) {
        Parcel data = obtainParcel();
        ParcelUtils.writeStrongInterface(data, videoController);
        data.writeTypedList(accounts);
        ParcelUtils.writeStrongInterface(data, callback);
        transactOneway(data, 1);
    }

    @Override
    public final void open(VideoController videoController, String sessionId, String videoId, Bundle sdkParams, boolean shouldCheckout, OpenCallback callback) {
        Parcel data = obtainParcel();
        ParcelUtils.writeStrongInterface(data, videoController);
        data.writeString(sessionId);
        data.writeString(videoId);
        ParcelUtils.writeParcelable(data, sdkParams);
        // The boolean travels as an int, 1 for true and 0 for false.
        data.writeInt(shouldCheckout ? 1 : 0);
        ParcelUtils.writeStrongInterface(data, callback);
        transactOneway(data, 3);
    }

    public SessionServiceProxy2(IBinder iBinder, String descriptor, int kind) {
        super(iBinder, descriptor, kind);
    }

    @Override
    public final void endSession(VideoController videoController, String sessionId) {
        Parcel data = obtainParcel();
        ParcelUtils.writeStrongInterface(data, videoController);
        data.writeString(sessionId);
        transactOneway(data, 2);
    }
}
