/*
 * Immutable request value carrying a session token and an app id, either of which may be null.
 * equals, hashCode and toString all use both fields and treat null as a value of its own.
 */
package unnamed;

public final class OverlayDisplayDismissRequest {
    public final String sessionToken;
    public final String appId;

    public OverlayDisplayDismissRequest(String sessionToken, String appId) {
        this.sessionToken = sessionToken;
        this.appId = appId;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof OverlayDisplayDismissRequest) {
            OverlayDisplayDismissRequest other = (OverlayDisplayDismissRequest) o;
            String token = this.sessionToken;
            String otherToken = other.sessionToken;
            // Null-safe comparison: two null tokens match, while a null and a non-null token never
            // do.
            if (token == null ? otherToken == null : token.equals(otherToken)) {
                String id = this.appId;
                String otherId = other.appId;
                if (id == null ? otherId == null : id.equals(otherId)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        String str = this.sessionToken;
        // A null field hashes as 0, so requests with equal fields, nulls included, get the same
        // hash.
        int result = (str == null ? 0 : str.hashCode()) ^ 1000003;
        String id = this.appId;
        return (result * 1000003) ^ (id != null ? id.hashCode() : 0);
    }

    @Override
    public final String toString() {
        String token = this.sessionToken;
        int tokenLen = String.valueOf(token).length();
        String id = this.appId;
        int idLen = String.valueOf(id).length();
        // 51 is the length of the fixed text: 42 for the class name and token label, 8 for the app
        // id label and 1 for the closing brace. String.valueOf counts a null field as the four
        // characters of null.
        StringBuilder sb = new StringBuilder(idLen + 51 + tokenLen);
        LabelFormatter.appendParts(sb, "OverlayDisplayDismissRequest{sessionToken=", token, ", appId=", id);
        sb.append("}");
        return sb.toString();
    }
}
