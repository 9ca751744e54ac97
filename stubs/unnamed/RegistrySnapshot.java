// Stand-in for Tink's primitive registry as its builder copies it: the constructor and wrapper maps.
package unnamed;

import java.util.Map;

public class RegistrySnapshot {
    public Map primaryMap;
    public Map reverseMap;
}
