/*
 * Sends a RequestCallback binder to the remote side as transaction code 1, using a parcel obtained
 * from BinderProxy2.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;

public final class RequestProxy extends BinderProxy2 implements RequestService {
	@Override
	public final void writeRequest(RequestCallback request) {
		Parcel data = obtainData();
		ParcelUtils.writeBinder(data, request);
		sendTransaction(data, 1);
	}

	public RequestProxy(IBinder remote, String descriptor, int id) {
		super(remote, descriptor, id);
	}
}
