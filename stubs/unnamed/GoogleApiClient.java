// Stand-in for a piece of Play services.
package unnamed;

import android.accounts.Account;
import android.os.IBinder;
import android.os.IInterface;

import java.util.Set;
import java.util.concurrent.Executor;

public abstract class GoogleApiClient {
    public Set getRequestedScopes() {
        return null;
    }

    public Account getAccount() {
        return null;
    }

    public Executor getBackgroundExecutor() {
        return null;
    }

    /** Wraps the connected service's binder in its interface. */
    public abstract IInterface createServiceInterface(IBinder binder);

    public abstract String getServiceDescriptor();

    public abstract String getStartServiceAction();

    /** The lowest Play services version the client works with. */
    public int getMinApkVersion() {
        return 0;
    }
}
