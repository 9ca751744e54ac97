/*
 * Sends a result payload across a binder: sendResult writes the payload into a parcel from
 * obtainParcel and sends it as transaction code 1.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;

public final class ResultServiceProxy extends BinderProxy2 implements ResultSink {
    @Override
    public final void sendResult(ResultPayload result) {
        Parcel parcel = obtainParcel();
        ParcelHelper.writeValue(parcel, result);
        sendTransaction(parcel, 1);
    }

    public ResultServiceProxy(IBinder iBinder, String str, int i) {
        super(iBinder, str, i);
    }
}
