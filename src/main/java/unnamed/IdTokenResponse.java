/*
 * Parses a JSON token response into id and refresh tokens, an expiry value and a new-user flag,
 * and returns itself for chaining.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public final class IdTokenResponse implements ResponseParser {
    public String idToken;
    public boolean isNewUser;
    public String refreshToken;
    public long expiresIn;

    @Override // unnamed.ResponseParser
    public final ResponseParser fromJson(String str) throws ParseException {
        try {
            JSONObject jSONObject = new JSONObject(str);
            this.idToken = TokenStrings.normalize(jSONObject.optString("idToken", null));
            this.refreshToken = TokenStrings.normalize(jSONObject.optString("refreshToken", null));
            // Missing keys fall back to defaults instead of throwing: null tokens before
            // normalization, an expiry of 0 and a new-user flag of false.
            this.expiresIn = jSONObject.optLong("expiresIn", 0L);
            this.isNewUser = jSONObject.optBoolean("isNewUser", false);
            return this;
        } catch (JSONException | NullPointerException e) {
            throw ParseFailures.wrap(e, "tc6", str);
        }
    }
}
