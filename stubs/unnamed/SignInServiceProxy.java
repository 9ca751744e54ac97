// Stand-in for a piece of a bundled library's internals.
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

public class SignInServiceProxy implements IInterface {
    public int value;
    public String text;
    public IBinder iBinder;
    public SignInServiceProxy(IBinder iBinder, String text, int value) {
        this.iBinder = iBinder;
        this.text = text;
        this.value = value;
    }
    public IBinder asBinder() {
        return iBinder;
    }
}
