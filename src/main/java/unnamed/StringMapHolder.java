/*
 * Wraps a HashMap reference without copying it, so later changes to the map show through entries.
 */
package unnamed;

import java.util.HashMap;

public final class StringMapHolder {
    public final HashMap entries;

    public StringMapHolder(HashMap hashMap) {
        this.entries = hashMap;
    }
}
