// Stand-in for Mobile Ads' native ad binder interface, under a renamed name.
package unnamed;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;

public interface NativeAdBackend extends IInterface {
    List getImages() throws RemoteException;

    List getCustomTexts() throws RemoteException;

    ImageBinder getMediaImage() throws RemoteException;

    Object getAdValue() throws RemoteException;

    void destroy() throws RemoteException;

    String getHeadline() throws RemoteException;

    String getBody() throws RemoteException;

    ImageDelegate getIcon() throws RemoteException;

    NativeAdHandle getHandle() throws RemoteException;

    String getStore() throws RemoteException;

    String getPrice() throws RemoteException;

    Object getMediaView() throws RemoteException;

    void recordEvent(Bundle bundle) throws RemoteException;
}
