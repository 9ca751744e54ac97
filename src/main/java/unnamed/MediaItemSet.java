/*
 * Value object describing a group of media entries. It holds parallel arrays of group types,
 * entries, ids, extras and durations, plus one overall trackGroupType. The constructor checks that
 * types, entries and extras line up and derives one uri per entry. equals and hashCode cover every
 * field except the derived uris.
 */
package unnamed;

import android.net.Uri;

import java.util.Arrays;

public final class MediaItemSet {

    public final int[] trackGroupTypes;
    public final MediaEntry[] tracks;
    public final String[] ids;
    public final ItemExtras[] extras;
    public final long[] durationsUs;
    public final Uri[] uris;
    public final int trackGroupType;

    static {
        String str = DeviceInfo.SUMMARY;
        Integer.toString(0, 36);
        Integer.toString(1, 36);
        Integer.toString(2, 36);
        Integer.toString(3, 36);
        Integer.toString(4, 36);
        Integer.toString(5, 36);
        Integer.toString(6, 36);
        Integer.toString(7, 36);
        Integer.toString(8, 36);
        Integer.toString(9, 36);
        Integer.toString(10, 36);
        Integer.toString(11, 36);
    }

    public MediaItemSet(int trackGroupType, int[] trackGroupTypes, MediaEntry[] tracks, long[] durationsUs, String[] ids, ItemExtras[] extras) {
        Uri uri;
        // trackGroupTypes, tracks and extras must have equal lengths; the lengths of ids and
        // durationsUs are not checked.
        Checks.checkArgument(trackGroupTypes.length == tracks.length);
        Checks.checkArgument(trackGroupTypes.length == extras.length);
        this.trackGroupType = trackGroupType;
        this.trackGroupTypes = trackGroupTypes;
        this.tracks = tracks;
        this.durationsUs = durationsUs;
        this.uris = new Uri[tracks.length];
        int i = 0;
        while (true) {
            Uri[] uriArr = this.uris;
            if (i >= uriArr.length) {
                break;
            }
            MediaEntry track = tracks[i];
            // A null entry yields a null uri at the same index, which keeps uris aligned with
            // tracks.
            if (track == null) {
                uri = null;
            } else {
                uri = track.location.uri;
            }
            uriArr[i] = uri;
            i++;
        }
        this.ids = ids;
        this.extras = extras;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && MediaItemSet.class == obj.getClass()) {
            MediaItemSet mediaItemSet = (MediaItemSet) obj;
            // Arrays are compared element by element, so two sets built from equal but separate
            // arrays are equal; uris are not compared, since they follow from tracks.
            if (this.trackGroupType == mediaItemSet.trackGroupType && Arrays.equals(this.tracks, mediaItemSet.tracks) && Arrays.equals(this.trackGroupTypes, mediaItemSet.trackGroupTypes) && Arrays.equals(this.durationsUs, mediaItemSet.durationsUs) && Arrays.equals(this.ids, mediaItemSet.ids) && Arrays.equals(this.extras, mediaItemSet.extras)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Mixes the fields with powers of 31 (961 is 31 squared and 29791 is 31 cubed); for
        // trackGroupType 1 the seed is (31 − 1) × 961 = 28830. Equal objects get equal hashes
        // because the same fields feed both methods.
        int result = (this.trackGroupType * 31 - 1) * 961;
        result = (Arrays.hashCode(this.tracks) + result) * 31;
        result = (Arrays.hashCode(this.trackGroupTypes) + result) * 31;
        result = ((Arrays.hashCode(this.durationsUs) + result) * 29791 + Arrays.hashCode(this.ids)) * 31;
        return (Arrays.hashCode(this.extras) + result) * 31;
    }
}
