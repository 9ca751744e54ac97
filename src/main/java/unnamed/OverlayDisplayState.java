/*
 * Immutable value holding a status code, a session token, a UI mode and an interaction flag.
 * Equality compares all four fields.
 */
package unnamed;

public final class OverlayDisplayState {
    public final int statusCode;
    public final String sessionToken;
    public final int uiMode;
    /**
     * The flag is a boxed Boolean and may be null. equals treats null as matching only null.
     */
    public final Boolean userInteracted;

    public OverlayDisplayState(int statusCode, String sessionToken, int uiMode, Boolean userInteracted) {
        this.statusCode = statusCode;
        this.sessionToken = sessionToken;
        this.uiMode = uiMode;
        this.userInteracted = userInteracted;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof OverlayDisplayState) {
            OverlayDisplayState that = (OverlayDisplayState) o;
            // Both the token and the flag are compared null-aware, so two instances with null
            // tokens are equal if their other fields match.
            return statusCode == that.statusCode
                    && (sessionToken == null ? that.sessionToken == null : sessionToken.equals(that.sessionToken))
                    && uiMode == that.uiMode
                    && (userInteracted == null ? that.userInteracted == null : userInteracted.equals(that.userInteracted));
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Each field is XORed into the running value and multiplied by 1000003. A null field
        // contributes 0, which keeps hashCode consistent with the null-aware equals.
        int h = (statusCode ^ 1000003) * 1000003;
        h = (h ^ (sessionToken == null ? 0 : sessionToken.hashCode())) * 1000003;
        h = (h ^ uiMode) * 1000003;
        return h ^ (userInteracted == null ? 0 : userInteracted.hashCode());
    }

    @Override
    public final String toString() {
        return "OverlayDisplayState{statusCode=" + statusCode + ", sessionToken=" + sessionToken
                + ", uiMode=" + uiMode + ", userInteracted=" + userInteracted + "}";
    }
}
