// Stand-in for a piece of a bundled library's internals.
package unnamed;

import java.util.Iterator;

public class RegistryValues {
    public Iterator iterator() {
        return null;
    }
}
