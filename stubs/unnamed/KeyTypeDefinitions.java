// Stand-in for a bundled crypto library's key type definitions.
package unnamed;

import java.util.Set;

public class KeyTypeDefinitions {
    /** A definition with one primary entry for each key type. */
    public static KeyTypeDefinition fromKeyTypes(Set keyTypes) {
        KeyTypeDefinition definition = new KeyTypeDefinition();
        for (Object keyType : keyTypes) {
            definition.primaryEntries.put(keyType, keyType);
        }
        return definition;
    }
}
