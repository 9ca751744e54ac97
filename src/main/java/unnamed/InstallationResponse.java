/*
 * Value object for an installation reply: a URI, installation ID, refresh token, AuthToken and an
 * int response code, where 0 means no code. Equality and hashing cover all five fields with
 * null-aware checks, and toString names the response code.
 */
package unnamed;

public final class InstallationResponse {
    public final String uri;
    public final String installationId;
    public final String refreshToken;
    public final AuthToken authToken;
    public final int responseCode;
    public InstallationResponse(String str, String str2, String str3, AuthToken authToken, int i) {
        this.uri = str;
        this.installationId = str2;
        this.refreshToken = str3;
        this.authToken = authToken;
        this.responseCode = i;
    }
    public final boolean equals(Object obj) {
        int i;
        if (obj == this) {
            return true;
        }
        if (obj instanceof InstallationResponse) {
            InstallationResponse installationResponse = (InstallationResponse) obj;
            String str = this.uri;
            String str2 = installationResponse.uri;
            AuthToken authToken;
            // Fields are compared in order, and a null field equals only null. A responseCode of 0
            // matches only 0; any other code is compared through TextUtils2.sameValue.
            if ((str != null ? str.equals(str2) : str2 == null) && ((str = this.installationId) != null ? str.equals(installationResponse.installationId) : installationResponse.installationId == null) && ((str = this.refreshToken) != null ? str.equals(installationResponse.refreshToken) : installationResponse.refreshToken == null) && ((authToken = this.authToken) != null ? authToken.equals(installationResponse.authToken) : installationResponse.authToken == null) && ((i = this.responseCode) != 0 ? TextUtils2.sameValue(i, installationResponse.responseCode) : installationResponse.responseCode == 0)) {
                return true;
            }
            return false;
        } else {
            return false;
        }
    }
    public final int hashCode() {
        String str = this.uri;
        int hashCode = str == null ? 0 : str.hashCode();
        str = this.installationId;
        int hashCode2 = str == null ? 0 : str.hashCode();
        str = this.refreshToken;
        int hashCode3 = str == null ? 0 : str.hashCode();
        AuthToken authToken = this.authToken;
        int hashCode4 = authToken != null ? authToken.hashCode() : 0;
        int i = this.responseCode;
        // Each field hash is XORed in and then multiplied by 1000003 in wrapping int arithmetic,
        // and the code adds TextUtils2.ordinalOf, or 0 when it is 0. With all fields null and code
        // 0, the result is 1000003 raised to the fourth power, wrapped to 32 bits.
        return (i != 0 ? TextUtils2.ordinalOf(i) : 0) ^ (((((((hashCode ^ 1000003) * 1000003) ^ hashCode2) * 1000003) ^ hashCode3) * 1000003) ^ hashCode4);
    }
    public final String toString() {
        String str;
        StringBuilder sb = new StringBuilder("InstallationResponse{uri=");
        sb.append(this.uri);
        sb.append("");
        sb.append(this.installationId);
        sb.append(", refreshToken=");
        sb.append(this.refreshToken);
        sb.append(", authToken=");
        sb.append(this.authToken);
        sb.append(", responseCode=");
        int i = this.responseCode;
        if (i == 1) {
            str = "";
        } else if (i == 2) {
            str = "BAD_CONFIG";
        } else {
            str = "null";
        }
        sb.append(str);
        sb.append("}");
        return sb.toString();
    }
}
