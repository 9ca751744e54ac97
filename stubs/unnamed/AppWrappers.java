// Stand-in for a piece of a bundled library.
package unnamed;

import android.content.Context;

public class AppWrappers {
    public static Object of(Context context) {
        return null;
    }
}
