// Stand-in for a piece of a bundled library's internals.
package unnamed;

import android.accounts.Account;
import java.util.HashSet;
import java.util.Map;

public class SignInOptionsBuilder {
    public HashSet scopes;
    public Map extensions;
    public boolean serverAuthCodeRequested;
    public boolean forceCodeForRefreshToken;
    public boolean idTokenRequested;
    public String serverClientId;
    public Account account;
    public String hostedDomain;
    public String logSessionId;
}
