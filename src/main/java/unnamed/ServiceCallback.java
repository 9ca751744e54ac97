/*
 * Binder interface receiving a service result and reporting whether it is connected.
 */
package unnamed;

import android.os.IInterface;

public interface ServiceCallback extends IInterface
{
    void onResult(ServiceResult verifyCredentialResponseInternal);
    boolean isConnected();
}
