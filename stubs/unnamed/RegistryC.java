// Stands in for one of Bouncy Castle's object-identifier lookup tables, under a renamed name.
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class RegistryC {
    public static final Map<ObjectIdentifier, MappingEntry> mappings = new HashMap<>();
}
