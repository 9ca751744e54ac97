// Stand-in for a piece of a bundled library.
package unnamed;

import android.content.Context;

public class ContextInfo {
    public static Object read(Context context) {
        return null;
    }
}
