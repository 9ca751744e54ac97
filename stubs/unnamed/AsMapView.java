// Stand-in for a piece of Guava.
package unnamed;

import java.util.Map;

public class AsMapView implements Map {
    public Object submap;

    public Object wrapEntry(Map.Entry entry) {
        return null;
    }

    public Object wrapEntryVariant(Map.Entry entry) {
        return null;
    }

    public Object multimap;

    public MapBackedMultimap mapBackedMultimap;
    public Map map;

    public AsMapView(MapBackedMultimap mapBackedMultimap, Map map) {
        this.mapBackedMultimap = mapBackedMultimap;
        this.map = map;
    }
}
