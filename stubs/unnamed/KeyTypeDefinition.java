// Stand-in for a bundled crypto library's key type definition: its entries by key type.
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class KeyTypeDefinition {
    public final Map primaryEntries = new HashMap();
    public final Map secondaryEntries = new HashMap();
}
