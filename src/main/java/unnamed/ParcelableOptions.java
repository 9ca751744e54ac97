/*
 * Carries eleven option values across a Parcel. writeToParcel writes each value as a numbered
 * field between a begin and a finish header. Booleans are written as int 1 or 0, and flags as a
 * nested parcelable. The builder constructor fixes version at 4 and mode, verbose and retryCount
 * at 0, false and 0.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableOptions extends AbstractSafeParcelable {

  public final int version;

  public final boolean enabled;

  public final int size;

  public final boolean allowMultiple;

  public final int placement;

  public final BooleanFlagsParcelable flags;

  public final boolean debug;

  public final int level;

  public final int mode;

  public final boolean verbose;

  public final int retryCount;

  public ParcelableOptions(int version, boolean enabled, int size, boolean allowMultiple, int placement, BooleanFlagsParcelable flags, boolean debug, int level, int mode, boolean verbose, int retryCount) {
    this.version = version;
    this.enabled = enabled;
    this.size = size;
    this.allowMultiple = allowMultiple;
    this.placement = placement;
    this.flags = flags;
    this.debug = debug;
    this.level = level;
    this.mode = mode;
    this.verbose = verbose;
    this.retryCount = retryCount;
  }

  @Override
  public final void writeToParcel(Parcel parcel, int parcelFlags) {
    // The returned start position is kept for the finishObjectHeader call at the end; every field
    // write must sit between the two calls.
    int start = ParcelWriter.beginObjectHeader(parcel, 20293);
    // Each scalar field is a header with its field number (1 to 11 in order) and size 4, followed
    // by the int value. For example, enabled true becomes field 2 holding 1.
    ParcelWriter.writeHeader(parcel, 1, 4);
    parcel.writeInt(this.version);
    ParcelWriter.writeHeader(parcel, 2, 4);
    parcel.writeInt(this.enabled ? 1 : 0);
    ParcelWriter.writeHeader(parcel, 3, 4);
    parcel.writeInt(this.size);
    ParcelWriter.writeHeader(parcel, 4, 4);
    parcel.writeInt(this.allowMultiple ? 1 : 0);
    ParcelWriter.writeHeader(parcel, 5, 4);
    parcel.writeInt(this.placement);
    // Field 6 is written through writeParcelable instead, passing on the caller's parcel flags.
    ParcelWriter.writeParcelable(parcel, 6, this.flags, parcelFlags);
    ParcelWriter.writeHeader(parcel, 7, 4);
    parcel.writeInt(this.debug ? 1 : 0);
    ParcelWriter.writeHeader(parcel, 8, 4);
    parcel.writeInt(this.level);
    ParcelWriter.writeHeader(parcel, 9, 4);
    parcel.writeInt(this.mode);
    ParcelWriter.writeHeader(parcel, 10, 4);
    parcel.writeInt(this.verbose ? 1 : 0);
    ParcelWriter.writeHeader(parcel, 11, 4);
    parcel.writeInt(this.retryCount);
    ParcelWriter.finishObjectHeader(parcel, start);
  }
  public ParcelableOptions(OptionsBuilder builder) {
  // A null builder.flags stays null; otherwise it is wrapped in a new BooleanFlagsParcelable.
  this(4, builder.enabled, builder.size, builder.allowMultiple,
      builder.placement, (builder.flags != null) ? (new BooleanFlagsParcelable(builder.flags)) : null, builder.debug, builder.level, 0, false, 0);
  }

  public static final Parcelable.Creator<ParcelableOptions> CREATOR = new ParcelCreatorFactoryAlt(18);
}
