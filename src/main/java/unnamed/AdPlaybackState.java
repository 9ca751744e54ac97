/*
 * Holds the state of a set of ad slots: parallel per-slot arrays of states, media items, media
 * states, durations and ids, plus two counts. The constructor checks that the state, item and
 * media-state arrays line up and derives a URI array from the items. equals and hashCode compare
 * the same seven fields and leave the derived URIs out. findNextUnavailableIndex scans the state
 * array.
 */
package unnamed;

import android.net.Uri;

import java.util.Arrays;

public final class AdPlaybackState {
    public final int adGroupCount;
    public final AdMediaItem[] adGroups;
    public final int adsPerGroup;
    public final long[] adDurationsUs;
    public final String[] adIds;
    public final AdMediaState[] adMediaStates;
    public final int[] adStates;
    public final Uri[] adUris;

    static {
        TextUtils2.intList(0, 1, 2, 3, 4);
        TextUtils2.intList(5, 6, 7, 8, 9);
        AudioUtils.intKey(10);
        AudioUtils.intKey(11);
    }

    /**
     * The caller's arrays are kept as given, so later writes to them show through this object.
     * Only adStates, adGroups and adMediaStates are length-checked; adDurationsUs and adIds are
     * not.
     */
    public AdPlaybackState(int adGroupCount, int adsPerGroup, int[] adStates, AdMediaItem[] adGroups, long[] adDurationsUs, String[] adIds, AdMediaState[] adMediaStates) {
        Preconditions2.checkArgument(adStates.length == adGroups.length);
        Preconditions2.checkArgument(adStates.length == adMediaStates.length);
        this.adGroupCount = adGroupCount;
        this.adsPerGroup = adsPerGroup;
        this.adStates = adStates;
        this.adGroups = adGroups;
        this.adDurationsUs = adDurationsUs;
        // adUris has one entry per item and holds null where the item is null, so index i lines up
        // with adStates[i].
        this.adUris = new Uri[adGroups.length];
        for (int i = 0; i < this.adUris.length; i++) {
            AdMediaItem item = adGroups[i];
            this.adUris[i] = item == null ? null : item.properties.uri;
        }
        this.adIds = adIds;
        this.adMediaStates = adMediaStates;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        AdPlaybackState adPlaybackState = (AdPlaybackState) obj;
        return this.adGroupCount == adPlaybackState.adGroupCount && this.adsPerGroup == adPlaybackState.adsPerGroup && Arrays.equals(this.adGroups, adPlaybackState.adGroups) && Arrays.equals(this.adStates, adPlaybackState.adStates) && Arrays.equals(this.adDurationsUs, adPlaybackState.adDurationsUs) && Arrays.equals(this.adIds, adPlaybackState.adIds) && Arrays.equals(this.adMediaStates, adPlaybackState.adMediaStates);
    }

    /**
     * Returns the first index after i whose state is 0 or 1, or adStates.length when none is left.
     * Example: with states {2, 3, 1} and i = 0, it checks index 1 (3), then index 2 (1), and
     * returns 2. Passing -1 starts the scan at 0.
     */
    public final int findNextUnavailableIndex(int i) {
        int i2 = i + 1;
        while (i2 < this.adStates.length) {
            int i3 = this.adStates[i2];
            if (i3 == 0 || i3 == 1) {
                return i2;
            }
            i2++;
        }
        return i2;
    }

    @Override
    public final int hashCode() {
        // Combines the same fields that equals checks, using 31-based multipliers (961 is 31
        // squared and 29791 is 31 cubed), so equal states hash equally.
        return (((((((((Arrays.hashCode(this.adGroups) + (((this.adGroupCount * 31) + this.adsPerGroup) * 961)) * 31) + Arrays.hashCode(this.adStates)) * 31) + Arrays.hashCode(this.adDurationsUs)) * 29791) + Arrays.hashCode(this.adIds)) * 31) + Arrays.hashCode(this.adMediaStates)) * 31;
    }
}
