// Stand-in for a piece of a bundled library.
package unnamed;

import android.content.Context;

public class AppWrappers {
    public static HdmiState of(Context context) {
        return null;
    }
}
