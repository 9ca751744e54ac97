// Stand-in for the ads library's flag registry: a flag's value is its default until set.
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class AdsSettings {
    public static final AdsSettings INSTANCE = new AdsSettings();

    public final Flags flags = new Flags();

    public static class Flags {
        public final Map<AdsFlag, Object> values = new HashMap<>();

        public Object get(AdsFlag flag) {
            return values.containsKey(flag) ? values.get(flag) : flag.defaultValue;
        }
    }
}
