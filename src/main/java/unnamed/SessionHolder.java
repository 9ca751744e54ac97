/*
 * Reads and writes the session token of the WalletSession held as owner; setting calls
 * ensureSession first, while getting does not.
 */
package unnamed;

public final class SessionHolder extends HolderBase {
    public final String getSessionToken() {
        WalletSession session = (WalletSession) this.owner;
        return session.getToken();
    }

    public final void setSessionToken(String token) {
        this.ensureSession();
        WalletSession session = (WalletSession) this.owner;
        session.setToken(token);
    }

    public SessionHolder(MessageBase message) {
        super(message);
    }
}
