// Stand-in for a piece of Google Mobile Ads.
package unnamed;

import android.os.RemoteException;

public interface bd7 {
    Object E2(ContextHolder3 contextHolder3, i67 i67) throws RemoteException;
}
