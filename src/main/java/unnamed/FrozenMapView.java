/*
 * A map-backed multimap view that reports a fixed size and builds its values collection as a
 * ValuesView over itself. Asking it for the entries form throws an AssertionError, and null
 * lookups are answered as absent without consulting the parent class.
 */
package unnamed;

import java.io.Serializable;
import java.util.Collection;
import java.util.Map;

public class FrozenMapView extends BaseMultiMap implements Serializable {
    public final transient FrozenMap map;
    public transient CachedCollection cachedView;
    public final transient int size;

    public FrozenMapView(FrozenMap map2, int size) {
        super(0);
        this.map = map2;
        this.size = size;
        Object[] objArr = EmptyArrays.OBJECTS;
    }

    @Override
    public final Collection createValues() {
        return new ValuesView(this);
    }

    @Override
    public final Map createEntries() {
        throw new AssertionError("should never be called");
    }

    @Override
    public final boolean containsNonNull(Object obj) {
        // Null short-circuits to false, so the superclass check only ever receives non-null
        // values.
        return obj != null && super.containsNonNull(obj);
    }

    @Override
    public Map getMap() {
        return this.map;
    }
}
