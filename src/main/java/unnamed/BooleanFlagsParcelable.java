/*
 * Holds three immutable booleans, set directly or copied from a BooleanFlagsBuilder, and writes
 * them into a Parcel as one headed block. Each flag becomes a 4-byte int field, numbered 2, 3 and
 * 4 in constructor order, and CREATOR is a ParcelCreator2 chosen by selector 23.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class BooleanFlagsParcelable extends AbstractSafeParcelable
{
    public static final Parcelable.Creator<BooleanFlagsParcelable> CREATOR;
    public final boolean flagOne;
    public final boolean flagThree;
    public final boolean flagTwo;
    
    static {
        CREATOR = new ParcelCreator2(23);
    }
    
    public BooleanFlagsParcelable(final boolean flagOne, final boolean flagTwo, final boolean flagThree) {
        this.flagOne = flagOne;
        this.flagTwo = flagTwo;
        this.flagThree = flagThree;
    }
    
    public BooleanFlagsParcelable(final BooleanFlagsBuilder booleanFlagsBuilder) {
        this(booleanFlagsBuilder.flagOne, booleanFlagsBuilder.flagTwo, booleanFlagsBuilder.flagThree);
    }
    
    @Override
    public final void writeToParcel(final Parcel parcel, int beginHeader) {
        // The incoming int argument is overwritten with the position that beginHeader returns,
        // which is then passed back to endHeader to close the block.
        beginHeader = ParcelWriter.beginHeader(parcel, 20293);
        final boolean flagOne = this.flagOne;
        // Each field is a header with field number and size 4, followed by 1 for true or 0 for
        // false; for example, a true flagTwo is written as field 3 with value 1.
        ParcelWriter.writeHeader(parcel, 2, 4);
        parcel.writeInt(flagOne ? 1 : 0);
        final boolean flagTwo = this.flagTwo;
        ParcelWriter.writeHeader(parcel, 3, 4);
        parcel.writeInt(flagTwo ? 1 : 0);
        final boolean flagThree = this.flagThree;
        ParcelWriter.writeHeader(parcel, 4, 4);
        parcel.writeInt(flagThree ? 1 : 0);
        ParcelWriter.endHeader(parcel, beginHeader);
    }
}
