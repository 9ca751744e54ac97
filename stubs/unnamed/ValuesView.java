// Stand-in for a piece of a bundled library's internals.
package unnamed;

import java.util.Collection;

public class ValuesView implements Collection, Collection {
    public FrozenMapView frozenMapView;
    public ValuesView(FrozenMapView frozenMapView) {
        this.frozenMapView = frozenMapView;
    }
}
