// Stand-in for Tink's SerializationRegistry as an immutable registry, under a renamed name.
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class EncodingRegistry {
    public final Map keySerializers = new HashMap();
    public final Map keyParsers = new HashMap();
    public final Map parameterSerializers = new HashMap();
    public final Map parameterParsers = new HashMap();
}
