// Stand-in for a piece of Play services.
package unnamed;

import android.accounts.Account;

import java.util.Set;
import java.util.concurrent.Executor;

public class GoogleApiClient {
    public Set getRequestedScopes() {
        return null;
    }

    public Account getAccount() {
        return null;
    }

    public Executor getBackgroundExecutor() {
        return null;
    }
}
