/*
 * Minimal IInterface whose asBinder returns the IBinder it was built with.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

public final class BinderWrapper implements IInterface
{
	public final IBinder binder;

	public BinderWrapper(IBinder iBinder)
	{
		binder = iBinder;
	}

	@Override
	public final IBinder asBinder()
	{
		return binder;
	}
}
