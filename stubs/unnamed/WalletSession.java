// Stand-in for a piece of a bundled library's internals.
package unnamed;

public class WalletSession {
    public String getToken() {
        return null;
    }
    public void setToken(String token) {
    }
}
