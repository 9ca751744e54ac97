/*
 * Holds sign-in credential strings plus a web credential object and moves them across a Parcel.
 * The fields are final, and copy builds a new instance from the same values. writeToParcel writes
 * the fields under ids 1 to 7 inside one header, so reading them back must use the same ids.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class WebSignInCredential extends BaseCredential {
    public static final Parcelable.Creator<WebSignInCredential> CREATOR = new ParcelCreator2(13);
    public final String providerId;
    public final String idToken;
    public final String accessToken;
    public final WebCredentialData webCredential;
    public final String nonce;
    public final String tenantId;
    public final String sessionId;

    public WebSignInCredential(String providerId, String idToken, String accessToken, WebCredentialData webCredential, String nonce, String tenantId, String sessionId) {
        // A null provider becomes an empty string, so getProvider never returns null.
        if (providerId == null) {
            providerId = "";
        }
        this.providerId = providerId;
        this.idToken = idToken;
        this.accessToken = accessToken;
        this.webCredential = webCredential;
        this.nonce = nonce;
        this.tenantId = tenantId;
        this.sessionId = sessionId;
    }

    /**
     * Builds a credential from the web credential alone, with an empty provider and every other
     * field null.
     */
    public static WebSignInCredential fromWebCredential(WebCredentialData webCredential) {
        Preconditions3.checkNotNull(webCredential, "Must specify a non-null webSignInCredential");
        return new WebSignInCredential(null, null, null, webCredential, null, null, null);
    }

    @Override
    public final String getProvider() {
        return this.providerId;
    }

    public final BaseCredential copy() {
        return new WebSignInCredential(this.providerId, this.idToken, this.accessToken, this.webCredential, this.nonce, this.tenantId, this.sessionId);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The returned position must be passed to finishHeader after all fields are written.
        int startHeader = ParcelWriter.beginHeader(parcel, 20293);
        ParcelWriter.writeString(parcel, 1, this.providerId);
        ParcelWriter.writeString(parcel, 2, this.idToken);
        ParcelWriter.writeString(parcel, 3, this.accessToken);
        ParcelWriter.writeParcelable(parcel, 4, this.webCredential, i);
        ParcelWriter.writeString(parcel, 5, this.nonce);
        ParcelWriter.writeString(parcel, 6, this.tenantId);
        ParcelWriter.writeString(parcel, 7, this.sessionId);
        ParcelWriter.finishHeader(parcel, startHeader);
    }
}
