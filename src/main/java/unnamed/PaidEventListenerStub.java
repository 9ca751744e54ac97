/*
 * Local binder stub for a paid-event listener interface; asInterface returns a local ds7 when the
 * binder offers one and otherwise wraps the binder in er7.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public final class PaidEventListenerStub extends tu6 implements ds7 {
	public PaidEventListenerStub() {
		super("com.google.android.gms.ads.internal.client.IOnPaidEventListener");
	}

	public static ds7 asInterface(IBinder binder) {
		if (binder == null) {
			return null;
		} else {
			IInterface iInterface = binder.queryLocalInterface("com.google.android.gms.ads.internal.client.IOnPaidEventListener");
			return iInterface instanceof ds7 ? (ds7) iInterface : new er7(binder);
		}
	}

	@Override
	public final void O2(lx9 event) {
	}

	@Override
	public final boolean T3(int code, Parcel data, Parcel reply) {
		// Transaction 1 reads and checks a parcelled event, then replies with no exception;
		// transaction 2 replies with the integer 1, matching zzf's true; other codes return false.
		if (code == 1) {
			lx9 event = (lx9) ParcelUtils.readParcelable(data, lx9.CREATOR);
			ParcelUtils.enforceNoDataAvail(data);
			reply.writeNoException();
			return true;
		} else if (code != 2) {
			return false;
		} else {
			reply.writeNoException();
			ClassLoader classLoader = ParcelUtils.classLoader;
			reply.writeInt(1);
			return true;
		}
	}

	@Override
	public final boolean zzf() {
		return true;
	}
}
