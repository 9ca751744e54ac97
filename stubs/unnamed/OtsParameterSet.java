// Stands in for Bouncy Castle's LMOtsParameters, under its renamed name.
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class OtsParameterSet {
    public static final Map<Integer, OtsParameterSet> byId = new HashMap<>();

    public final int type;

    public OtsParameterSet(int type) {
        this.type = type;
        byId.put(type, this);
    }
}
