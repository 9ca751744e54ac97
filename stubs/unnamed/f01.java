// Stand-in for ExoPlayer's track selection parameters, under its renamed name.
package unnamed;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class f01 {
    public static final f01 DEFAULT = new f01(new HashMap<>(), new HashSet<>());

    public final Map<d85, j85> overrides;
    public final Set<Integer> disabledTrackTypes;

    public f01(Map<d85, j85> overrides, Set<Integer> disabledTrackTypes) {
        // A view over the passed map rather than a copy, unlike ExoPlayer, which keeps an
        // immutable copy.
        this.overrides = Collections.unmodifiableMap(overrides);
        this.disabledTrackTypes = Collections.unmodifiableSet(disabledTrackTypes);
    }
}
