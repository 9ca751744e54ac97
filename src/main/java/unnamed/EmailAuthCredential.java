/*
 * Holds email sign-in data, which is either a password or an email link, and writes it into a
 * Parcel as numbered fields; CREATOR handles the reading side. The constructor demands a non-empty
 * email plus at least one of password or emailLink.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public final class EmailAuthCredential extends AuthCredential {
    public static final Parcelable.Creator<EmailAuthCredential> CREATOR = new ParcelCreator2(15);
    public final String email;
    public final String password;
    public final String emailLink;
    /**
     * Unlike the other fields, idToken and emailLinkFlow are not final, so they can change after
     * construction.
     */
    public String idToken;
    public boolean emailLinkFlow;

    public EmailAuthCredential(
            String email,
            String password,
            String emailLink,
            String idToken,
            boolean emailLinkFlow) {
        Preconditions3.checkNotEmpty(email);
        this.email = email;
        // Only one of the two is required: a null password with a non-empty emailLink passes,
        // while both empty is rejected.
        if (!TextUtils.isEmpty(password) || !TextUtils.isEmpty(emailLink)) {
            this.password = password;
            this.emailLink = emailLink;
            this.idToken = idToken;
            this.emailLinkFlow = emailLinkFlow;
        } else {
            Logger6.fail("Cannot create an EmailAuthCredential without a password or emailLink.");
            throw null;
        }
    }

    @Override
    public final String getProvider() {
        return "password";
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int headerPosition = ParcelWriter.beginObjectHeader(parcel, 20293);
        // Field numbers 1 to 5 tag each value, so renumbering them changes the parcel layout.
        ParcelWriter.writeString(parcel, 1, this.email);
        ParcelWriter.writeString(parcel, 2, this.password);
        ParcelWriter.writeString(parcel, 3, this.emailLink);
        ParcelWriter.writeString(parcel, 4, this.idToken);
        ParcelWriter.writeHeader(parcel, 5, 4);
        // The boolean is stored as an int under field 5, 1 for true and 0 for false.
        parcel.writeInt(this.emailLinkFlow ? 1 : 0);
        ParcelWriter.finishObjectHeader(parcel, headerPosition);
    }
}
