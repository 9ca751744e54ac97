/*
 * Filter entry with five final fields that compares by label, kind and payload and writes all five
 * fields to a Parcel under numbered field headers.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

public final class ParcelableFilterEntry extends AbstractSafeParcelable {

    public final String label;

    public final int kind;

    public final FilterPayload payload;

    public final int priority;

    public final boolean enabled;

    public ParcelableFilterEntry(final String label, final int kind, final FilterPayload payload, final int priority, final boolean enabled) {
        this.label = label;
        this.kind = kind;
        this.payload = payload;
        this.priority = priority;
        this.enabled = enabled;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this != o) {
            if (o instanceof ParcelableFilterEntry) {
                final ParcelableFilterEntry that = (ParcelableFilterEntry) o;
                // priority and enabled are ignored here and in hashCode, so entries differing only
                // in those are equal.
                if (this.label.equals(that.label) && this.kind == that.kind && this.payload.contentEquals(that.payload)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Objects.hash(this.label, this.kind, this.payload);
    }

    @Override
    public final void writeToParcel(final Parcel out, final int flags) {
        // Field ids 1 to 5 follow declaration order, and finishObjectHeader gets the start
        // position returned here.
        final int beginObjectHeader = ParcelWriter.beginObjectHeader(out, 20293);
        ParcelWriter.writeString(out, 1, this.label);
        // Each int field gets a header with size 4 followed by the raw int.
        ParcelWriter.writeHeader(out, 2, 4);
        out.writeInt(this.kind);
        ParcelWriter.writeParcelable(out, 3, this.payload, flags);
        ParcelWriter.writeHeader(out, 4, 4);
        out.writeInt(this.priority);
        ParcelWriter.writeHeader(out, 5, 4);
        // enabled is written as the int 1 or 0.
        out.writeInt((int) (this.enabled ? 1 : 0));
        ParcelWriter.finishObjectHeader(out, beginObjectHeader);
    }

    public static final Parcelable.Creator<ParcelableFilterEntry> CREATOR = new ParcelCreator2(20);
}
