/*
 * Holds a user id, a token and a verified flag, and writes them into a Parcel as fields 1 to 3.
 * The boolean-only constructor leaves userId and token null. The full constructor rejects a null
 * id or token and an empty token.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableCredentials implements zd4 {
  public static final Parcelable.Creator<ParcelableCredentials> CREATOR = new ParcelableCreator(4);
  public ParcelableCredentials(boolean isNewUser) {
    this.verified = isNewUser;
    this.token = null;
    this.userId = null;
  }
  public final String userId;
  public final String token;
  public final boolean verified;
  public ParcelableCredentials(String userId, String token, boolean verified) {
    Preconditions3.checkNotNull(userId);
    Preconditions3.checkNotNull(token);
    this.userId = userId;
    this.token = token;
    Preconditions3.checkNotEmpty(token);
    this.verified = verified;
  }

  @Override
  public final int describeContents() {
    return 0;
  }

  @Override
  public final void writeToParcel(Parcel dest, int flags) {
    int start = ParcelWriter.beginObjectHeader(dest, 20293);
    ParcelWriter.writeString(dest, 1, this.userId);
    ParcelWriter.writeString(dest, 2, this.token);
    // The field 3 header declares a 4-byte size for the int written next, which is 1 for true and
    // 0 for false.
    ParcelWriter.writeFieldHeader(dest, 3, 4);
    dest.writeInt(this.verified ? 1 : 0);
    ParcelWriter.finishObjectHeader(dest, start);
  }
}
