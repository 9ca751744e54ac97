// Stand-in for Guava's ImmutableCollection, under its renamed name.
package unnamed;

import java.util.AbstractCollection;

public abstract class dr8 extends AbstractCollection {
    public hr8 asImmutableList() {
        return hr8.wrapArray(toArray(), size());
    }

    /** Whether this is a view over part of a larger collection; copies must not reuse it then. */
    public boolean isPartialView() {
        return false;
    }

    public static final Object[] EMPTY_ARRAY = new Object[0];
}
