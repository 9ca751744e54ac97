/*
 * Phone sign-in credential that needs either sessionInfo with smsCode or temporaryProof with
 * phoneNumber. clone copies all five values through the constructor, and writeToParcel stores them
 * as numbered fields inside one object header.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

/**
 * A credential built from a phone number verification.
 */
public final class PhoneCredential extends AuthCredential implements Cloneable
{
  public static final Parcelable.Creator<PhoneCredential> CREATOR = new ParcelCreator(24);

  public final String sessionInfo;

  public final String smsCode;

  public final String temporaryProof;

  public boolean verified;

  public final String phoneNumber;

  public PhoneCredential(String sessionInfo, String smsCode, String temporaryProof, String phoneNumber, boolean verified)
  {
    // TextUtils.isEmpty counts null as empty, so an smsCode without sessionInfo is refused unless
    // a proof and a phone number are both given.
    Preconditions3.checkArgument(
        "Cannot create PhoneAuthCredential without either sessionInfo + smsCode or temporary proof + phoneNumber.",
        !TextUtils.isEmpty(sessionInfo) && !TextUtils.isEmpty(smsCode)
            || !TextUtils.isEmpty(temporaryProof) && !TextUtils.isEmpty(phoneNumber));
    this.sessionInfo = sessionInfo;
    this.smsCode = smsCode;
    this.temporaryProof = temporaryProof;
    this.verified = verified;
    this.phoneNumber = phoneNumber;
  }

  @Override
  public final Object clone()
  {
    return new PhoneCredential(this.sessionInfo, this.smsCode, this.temporaryProof, this.phoneNumber, this.verified);
  }

  @Override
  public final String getProviderId()
  {
    return "phone";
  }

  @Override
  public final void writeToParcel(Parcel dest, int flags)
  {
    // The start offset returned here is needed by finishObjectHeader, which closes the object
    // after the last field.
    int headerStart = ParcelWriter.beginObjectHeader(dest, 20293);
    ParcelWriter.writeString(dest, 1, this.sessionInfo);
    ParcelWriter.writeString(dest, 2, this.smsCode);
    ParcelWriter.writeString(dest, 4, this.temporaryProof);
    // The boolean has no helper: a header for field 5 with size 4 is written, then the value as an
    // int, 1 or 0.
    ParcelWriter.writeHeader(dest, 5, 4);
    dest.writeInt(this.verified ? 1 : 0);
    ParcelWriter.writeString(dest, 6, this.phoneNumber);
    ParcelWriter.finishObjectHeader(dest, headerStart);
  }
}
