package unnamed;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stores the group id, name and format list; the list is copied into an ArrayList and wrapped as
 * unmodifiable, so later changes to the caller's list are not seen.
 */
public final class HlsTrackMetadataEntry implements TrackMetadata {
    public final List formats;
    public final String groupId;
    public final String name;

    public HlsTrackMetadataEntry(String groupId, String name, List formats) {
        this.groupId = groupId;
        this.name = name;
        this.formats = Collections.unmodifiableList(new ArrayList(formats));
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires the exact same class, so subclasses never compare equal; TextUtils.equals
        // treats two null strings as equal.
        if (obj == null || HlsTrackMetadataEntry.class != obj.getClass()) {
            return false;
        }
        HlsTrackMetadataEntry other = (HlsTrackMetadataEntry) obj;
        if (TextUtils.equals(this.groupId, other.groupId) && TextUtils.equals(this.name, other.name) && this.formats.equals(other.formats)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        String groupId = this.groupId;
        int nameHash = 0;
        int hashCode = (groupId != null ? groupId.hashCode() : 0) * 31;
        String name = this.name;
        if (name != null) {
            nameHash = name.hashCode();
        }
        // Combines groupId, name and formats with multiplier 31, counting a null string as 0,
        // consistent with equals.
        return this.formats.hashCode() + ((hashCode + nameHash) * 31);
    }

    @Override
    public final String toString() {
        String groupId = this.groupId;
        // The bracketed " [groupId, name]" part is added only when groupId is non-null, and
        // otherwise just the class name is returned.
        return "HlsTrackMetadataEntry".concat(groupId != null ? TextUtils2.finishBuilder(TextUtils2.startBuilder(" [", groupId, ", "), this.name, "]") : "");
    }
}
