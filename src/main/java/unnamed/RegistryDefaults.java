/*
 * Class initialisation sets DEFAULT_VERSION to 0 and copies both entry maps of a key-type
 * definition built from BuiltinKeyTypes.DEFAULT into two local HashMaps.
 */
package unnamed;

import java.util.Collections;
import java.util.HashMap;

public abstract class RegistryDefaults {
    public static final int DEFAULT_VERSION;

    static {
        DEFAULT_VERSION = 0;
        KeyTypeDefinition definition = KeyTypeDefinitions.fromKeyTypes(Collections.singleton(BuiltinKeyTypes.DEFAULT));
        HashMap k = new HashMap<>();
        HashMap l = new HashMap<>();
        k.putAll(definition.primaryEntries);
        l.putAll(definition.secondaryEntries);
    }
}
