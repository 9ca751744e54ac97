/*
 * Holds a labelled array of TrackItem entries that the array-taking constructor sorts with this
 * class's own comparator, and carries it across a Parcel. writeToParcel writes the label and then
 * the array, and the Parcel constructor reads them back in that order without sorting again.
 * Equality and the cached hash both depend on the label and the entries.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;
import java.util.Comparator;
import java.util.Objects;
import java.util.UUID;

public final class TrackList implements Comparator, Parcelable {
    public static final Parcelable.Creator<TrackList> CREATOR = new CreatorFactory(7);
    /**
     * Filled lazily by hashCode; 0 means not yet computed.
     */
    public int hash;
    public final String label;
    public final TrackItem[] entries;
    public final int size;

    public TrackList(Parcel parcel) {
        this.label = parcel.readString();
        TrackItem[] ns = parcel.createTypedArray(TrackItem.CREATOR);
        this.entries = ns;
        this.size = this.entries.length;
    }

    public final TrackList withLabel(String str) {
        if (Objects.equals(this.label, str)) {
            return this;
        }
        // Passing false shares this list's array rather than copying it.
        return new TrackList(str, false, this.entries);
    }

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        TrackItem n1 = (TrackItem) obj;
        TrackItem n2 = (TrackItem) obj2;
        UUID uuid = WellKnownIds.a;
        // When the first item matches WellKnownIds.a, it orders after the second, or equal if both
        // match. Otherwise the b values are compared in their natural order.
        if (uuid.equals(n1.b)) {
            if (uuid.equals(n2.b)) {
                return 0;
            }
            return 1;
        }
        return n1.b.compareTo(n2.b);
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || TrackList.class != obj.getClass()) {
            return false;
        }
        TrackList trackList = (TrackList) obj;
        if (!Objects.equals(this.label, trackList.label) || !Arrays.equals(this.entries, trackList.entries)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        if (this.hash == 0) {
            String str = this.label;
            // A null label contributes 0, leaving just the array hash. A result of 0 is recomputed
            // on every call.
            this.hash = Arrays.hashCode(this.entries) + ((str == null ? 0 : str.hashCode()) * 31);
        }
        return this.hash;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.label);
        parcel.writeTypedArray(this.entries, 0);
    }

    public TrackList(String str, boolean z, TrackItem... items) {
        this.label = str;
        // Without the flag, the caller's array is sorted in place and shared.
        if (z) {
            items = (TrackItem[]) items.clone();
        }
        this.entries = items;
        this.size = items.length;
        Arrays.sort(items, this);
    }
}
