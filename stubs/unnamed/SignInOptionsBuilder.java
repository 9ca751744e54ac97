// Stand-in for a piece of a bundled library's internals.
package unnamed;

import java.util.HashSet;

public class SignInOptionsBuilder {
    public HashSet scopes;
    public Object extensions;
    public Object serverAuthCodeRequested;
    public Object forceCodeForRefreshToken;
    public boolean idTokenRequested;
    public Object serverClientId;
    public Object account;
    public Object hostedDomain;
    public Object logSessionId;
}
