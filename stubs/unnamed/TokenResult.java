// Stand-in for a Firebase token result: App Check's token or error, or an installation's auth token with its lifetime.
package unnamed;

public class TokenResult {
    public final String token;
    public final Exception error;
    public final long expiresIn;
    public final long createdAt;

    public TokenResult(String token, Exception error) {
        this.token = token;
        this.error = error;
        this.expiresIn = 0;
        this.createdAt = 0;
    }

    public TokenResult(long expiresIn, long createdAt, String token) {
        this.token = token;
        this.error = null;
        this.expiresIn = expiresIn;
        this.createdAt = createdAt;
    }
}
