// Stand-in for a piece of a bundled library's internals.
package unnamed;

import android.os.IBinder;
import android.os.RemoteException;

public class zc7 implements bd7 {
    public int value;
    public String text;
    public IBinder iBinder;
    public zc7(IBinder iBinder, String text, int value) {
        this.iBinder = iBinder;
        this.text = text;
        this.value = value;
    }
    public Object E2(ContextHolder3 contextHolder3, i67 i67) throws RemoteException {
        return null;
    }
}
