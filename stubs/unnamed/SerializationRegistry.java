// Stands in for Tink's immutable serialization registry, under its renamed name.
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class SerializationRegistry {
    public final Map keySerializers = new HashMap();
    public final Map keyParsers = new HashMap();
    public final Map parameterSerializers = new HashMap();
    public final Map parameterParsers = new HashMap();
}
