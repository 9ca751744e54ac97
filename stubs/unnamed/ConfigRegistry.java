// Stand-in for a piece of Play services: the process's flag values, by key.
package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ConfigRegistry {
    public static final ConfigRegistry INSTANCE = new ConfigRegistry();
    public final Map<Object, Object> flags = new ConcurrentHashMap<>();
}
