// Stand-in for Firebase In-App Messaging's shared preferences helper, under its renamed name.
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class n52 {
    public final Map<String, Boolean> values = new HashMap<>();

    /** Stores the boolean under the key. */
    public void u(String key, boolean value) {
        values.put(key, value);
    }
}
