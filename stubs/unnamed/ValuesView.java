// Stand-in for a piece of a bundled library's internals.
package unnamed;

import java.util.ArrayList;

public class ValuesView extends ArrayList {
    public FrozenMapView frozenMapView;
    public ValuesView(FrozenMapView frozenMapView) {
        this.frozenMapView = frozenMapView;
    }
}
