/*
 * Base API client that builds its superclass from a settings object and keeps that object's scope
 * set as the requested scopes. Connection and failure callbacks are passed through
 * Preconditions.checkNotNull before wrapping, and the client name also comes from the settings.
 */
package unnamed;

import android.accounts.Account;
import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Scope;

import java.util.Set;
import java.util.concurrent.Executor;

public abstract class ScopedGoogleApiClient extends GoogleApiClient {
    public final Set grantedScopes;

    public ScopedGoogleApiClient(Context context, Looper looper, int i, FutureChain settings, ConnectionCallbacks connectionCallbacks, FailedCallbacks failedCallbacks, int extra) {
        super(context, looper, ClientSupervisor.getInstance(context), ApiAvailability.INSTANCE, i, new RequestBuilder(Preconditions.checkNotNull(connectionCallbacks)), new MultiRoleAdapter(Preconditions.checkNotNull(failedCallbacks)), (String) settings.clientName);
        Set set = (Set) settings.scopes;
        for (Scope scope : (Set<Scope>) set) {
            if (!set.contains(scope)) {
                Logger3.error("Expanding scopes is not permitted, use implied scopes instead");
                throw null;
            }
        }
        this.grantedScopes = set;
    }

    @Override
    public final Set getRequestedScopes() {
        return this.grantedScopes;
    }

    /**
     * No account or background executor is supplied by this client; both getters return null.
     */
    @Override
    public final Account getAccount() {
        return null;
    }

    @Override
    public final Executor getBackgroundExecutor() {
        return null;
    }
}
