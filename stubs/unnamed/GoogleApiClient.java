// Stand-in for a piece of Play services.
package unnamed;

import android.accounts.Account;
import android.content.Context;
import android.os.Looper;
import android.os.IBinder;
import android.os.IInterface;

import java.util.Set;
import java.util.concurrent.Executor;

public abstract class GoogleApiClient {
    public final Context context;
    public final Looper looper;
    public final ClientSupervisor supervisor;
    public final ApiAvailability availability;
    public final int serviceId;
    public final Object connectionCallbacks;
    public final Object failedListener;
    public final String clientName;

    public GoogleApiClient(Context context, Looper looper, ClientSupervisor supervisor, ApiAvailability availability, int serviceId, Object connectionCallbacks, Object failedListener, String clientName) {
        this.context = context;
        this.looper = looper;
        this.supervisor = supervisor;
        this.availability = availability;
        this.serviceId = serviceId;
        this.connectionCallbacks = connectionCallbacks;
        this.failedListener = failedListener;
        this.clientName = clientName;
    }

    public Set getRequestedScopes() {
        // Null here, where Play services gives a set of scopes, empty when none are asked for.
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
        // Always 0 here, while Play services' client asks by default for at least its own
        // library's version.
        return 0;
    }
}
