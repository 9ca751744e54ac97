// Stand-in for Firebase Installations' token checks.
package unnamed;

public class TokenValidator {
    /** True when the auth token expires within the hour (times in seconds). */
    public boolean isTokenExpired(TokenResponse response) {
        if (response.token == null || response.token.isEmpty()) return true;
        long now = System.currentTimeMillis() / 1000L;
        return response.createdAt + response.expiresIn < now + 3600L;
    }
}
