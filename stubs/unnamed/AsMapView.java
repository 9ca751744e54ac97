// Stand-in for a piece of Guava's multimaps: the map view of a multimap.
package unnamed;

import java.util.AbstractMap;
import java.util.Map;
import java.util.Set;

public class AsMapView extends AbstractMap {
    public final Object multimap;
    public final Map submap;

    public AsMapView(MapBackedMultimap multimap, Map submap) {
        this.multimap = multimap;
        this.submap = submap;
    }

    @Override
    public Set entrySet() {
        return submap.entrySet();
    }

    public Object wrapEntry(Map.Entry entry) {
        return entry;
    }

    public Object wrapEntryVariant(Map.Entry entry) {
        return entry;
    }
}
