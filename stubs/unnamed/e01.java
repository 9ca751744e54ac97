// Stand-in for ExoPlayer's track selection parameters builder, under its renamed name.
package unnamed;

import java.util.HashMap;
import java.util.HashSet;

public final class e01 {
    public final HashMap<d85, j85> overrides;
    public final HashSet<Integer> disabledTrackTypes;

    public e01(f01 parameters) {
        this.overrides = new HashMap<>(parameters.overrides);
        this.disabledTrackTypes = new HashSet<>(parameters.disabledTrackTypes);
    }

    // Add an override, replacing any for the same group.
    public e01 e(j85 override) {
        overrides.put(override.group, override);
        return this;
    }

    // Disable or enable a track type.
    public e01 i(int trackType, boolean disabled) {
        if (disabled) {
            disabledTrackTypes.add(trackType);
        } else {
            disabledTrackTypes.remove(trackType);
        }
        return this;
    }

    // Build.
    public f01 a() {
        return new f01(overrides, disabledTrackTypes);
    }
}
