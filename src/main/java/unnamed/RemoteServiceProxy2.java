/*
 * Client-side proxy that sends each RemoteService call as a Binder transaction with its own code:
 * start 1, stop 2, registerListener 3 with the listener written into the parcel, pause 4, resume
 * 5.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;

public final class RemoteServiceProxy2 extends BinderProxy2 implements RemoteService
{
	public RemoteServiceProxy2(IBinder binder, String str, int i)
	{
		super(binder, str, i);
	}

	@Override
	public final void start()
	{
		transact(obtainParcel(), 1);
	}

	@Override
	public final void stop()
	{
		transact(obtainParcel(), 2);
	}

	@Override
	public final void registerListener(RemoteListener c)
	{
		Parcel parcel = obtainParcel();
		ParcelHelper.write(parcel, c);
		transact(parcel, 3);
	}

	@Override
	public final void pause()
	{
		transact(obtainParcel(), 4);
	}

	@Override
	public final void resume()
	{
		transact(obtainParcel(), 5);
	}
}
