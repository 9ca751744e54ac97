/*
 * Parcelable value that holds ten blocks. equals and hashCode compare all ten. writeToParcel
 * writes each block as a parcelable under field ids 2 to 11 inside one header-framed section.
 * Reading goes through CREATOR, which has to expect those same ids to rebuild the object.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class RequestConfigParcel extends AbstractSafeParcelable {
  public static final Parcelable.Creator<RequestConfigParcel> CREATOR = new ParcelCreator2(7);
  public final HeaderBlock header;
  public final FooterBlock footer;
  public final PayloadBlock payload;
  public final MetadataBlock metadata;
  public final ExtrasBlock extras;
  public final SettingsBlock settings;
  public final BooleanParcelable attachments;
  public final FlagsBlock flags;
  public final IdentityBlock identity;
  public final TrailerBlock trailer;

  /**
   * The assignments are not in parameter order, but each argument still goes to the field with the
   * same name.
   */
  public RequestConfigParcel(HeaderBlock header, FooterBlock footer, PayloadBlock payload, MetadataBlock metadata, ExtrasBlock extras, SettingsBlock settings, BooleanParcelable attachments, FlagsBlock flags, IdentityBlock identity, TrailerBlock trailer) {
    this.header = header;
    this.payload = payload;
    this.footer = footer;
    this.metadata = metadata;
    this.extras = extras;
    this.settings = settings;
    this.attachments = attachments;
    this.flags = flags;
    this.identity = identity;
    this.trailer = trailer;
  }

  @Override
  public final boolean equals(Object object) {
    // null and any other type are unequal. There is no identity shortcut, so even self-comparison
    // checks all ten fields.
    if (!(object instanceof RequestConfigParcel))
      return false;

    RequestConfigParcel parcel = (RequestConfigParcel) object;
    return (ObjectUtils.equal(header, parcel.header) &&
            ObjectUtils.equal(footer, parcel.footer) &&
            ObjectUtils.equal(payload, parcel.payload) &&
            ObjectUtils.equal(metadata, parcel.metadata) &&
            ObjectUtils.equal(extras, parcel.extras) &&
            ObjectUtils.equal(settings, parcel.settings) &&
            ObjectUtils.equal(attachments, parcel.attachments) &&
            ObjectUtils.equal(flags, parcel.flags) &&
            ObjectUtils.equal(identity, parcel.identity) &&
            ObjectUtils.equal(trailer, parcel.trailer));
  }

  @Override
  public final int hashCode() {
    // The fields are hashed in the same order that equals compares them, so equal objects get
    // equal hashes; Arrays.hashCode counts a null entry as 0.
    Object[] objects = new Object[10];
    objects[0] = header;
    objects[1] = footer;
    objects[2] = payload;
    objects[3] = metadata;
    objects[4] = extras;
    objects[5] = settings;
    objects[6] = attachments;
    objects[7] = flags;
    objects[8] = identity;
    objects[9] = trailer;
    return Arrays.hashCode(objects);
  }

  @Override
  public final void writeToParcel(Parcel parcel, int i) {
    // j marks where the section starts and must be passed to finishHeader only after every field
    // has been written.
    int j = ParcelWriter.beginHeader(parcel, 20293);
    // These field ids form the format the creator reads, so renumbering or reordering them breaks
    // reading.
    ParcelWriter.writeParcelable(parcel, 2, this.header, i);
    ParcelWriter.writeParcelable(parcel, 3, this.footer, i);
    ParcelWriter.writeParcelable(parcel, 4, this.payload, i);
    ParcelWriter.writeParcelable(parcel, 5, this.metadata, i);
    ParcelWriter.writeParcelable(parcel, 6, this.extras, i);
    ParcelWriter.writeParcelable(parcel, 7, this.settings, i);
    ParcelWriter.writeParcelable(parcel, 8, this.attachments, i);
    ParcelWriter.writeParcelable(parcel, 9, this.flags, i);
    ParcelWriter.writeParcelable(parcel, 10, this.identity, i);
    ParcelWriter.writeParcelable(parcel, 11, this.trailer, i);
    ParcelWriter.finishHeader(parcel, j);
  }
}
