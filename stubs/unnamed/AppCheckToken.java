// Stand-in for Firebase App Check's token: the token, when it was received and how long it lasts (milliseconds).
package unnamed;

import android.util.Base64;

import org.json.JSONObject;

public class AppCheckToken {
    public final Object token;
    public final long receivedAt;
    public final long expiresIn;

    public AppCheckToken(String token, long receivedAt, long expiresIn) {
        this.token = token;
        this.receivedAt = receivedAt;
        this.expiresIn = expiresIn;
    }

    /** A token stored as JSON with its token, receivedAt and expiresIn; null when unreadable. */
    public static AppCheckToken parseDefault(String stored) {
        try {
            JSONObject json = new JSONObject(stored);
            return new AppCheckToken(json.getString("token"), json.getLong("receivedAt"), json.getLong("expiresIn"));
        } catch (Exception e) {
            return null;
        }
    }

    /** A token stored as the raw JWT: its lifetime comes from the iat and exp claims; null when unreadable. */
    public static AppCheckToken parseUnknown(String stored) {
        try {
            String[] parts = stored.split("\\.");
            JSONObject claims = new JSONObject(new String(Base64.decode(parts[1], Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING), "UTF-8"));
            long issuedAt = claims.getLong("iat") * 1000L;
            long expires = claims.getLong("exp") * 1000L;
            return new AppCheckToken(stored, issuedAt, expires - issuedAt);
        } catch (Exception e) {
            return null;
        }
    }
}
