// Stand-in for a piece of a bundled library's internals.
package unnamed;

import java.util.Collection;

public class WrappedValues {
    public ValueMultimap multimap;
    public Collection delegate;
    public void removeIfEmpty() {
    }
    public void removeIfEmptyVariant() {
    }
    public void refreshIfEmpty() {
    }
    public void refreshIfEmptyVariant() {
    }
}
