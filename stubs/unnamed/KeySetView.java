// Stand-in for a piece of Guava.
package unnamed;

import java.util.Map;

public class KeySetView {
    public Object multimap;
    public MapBackedMultimap mapBackedMultimap;
    public Map map;
    public KeySetView(MapBackedMultimap mapBackedMultimap, Map map) {
        this.mapBackedMultimap = mapBackedMultimap;
        this.map = map;
    }
}
