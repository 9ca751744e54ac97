// Stand-in for Mobile Ads' native ad image binder interface, under a renamed name.
package unnamed;

import android.net.Uri;
import android.os.IInterface;
import android.os.RemoteException;

public interface ImageBinder extends IInterface {
    WrappedObject getImageWrapper() throws RemoteException;

    Uri getUri() throws RemoteException;

    double getScale() throws RemoteException;

    int getWidth() throws RemoteException;

    int getHeight() throws RemoteException;
}
