// Stand-in for Firebase Installations' stored entry: its registration status and auth token (seconds).
package unnamed;

public class TokenResponse {
    /** 4 when the installation is registered. */
    public final int status;
    public final String token;
    public final long expiresIn;
    public final long createdAt;

    public TokenResponse(int status, String token, long expiresIn, long createdAt) {
        this.status = status;
        this.token = token;
        this.expiresIn = expiresIn;
        this.createdAt = createdAt;
    }
}
