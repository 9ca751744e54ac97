// Stand-in for a piece of a bundled library's internals.
package unnamed;

import java.util.LinkedHashMap;

public class ProviderMap {
    public LinkedHashMap linkedHashMap;
    public ProviderMap(LinkedHashMap linkedHashMap) {
        this.linkedHashMap = linkedHashMap;
    }
}
