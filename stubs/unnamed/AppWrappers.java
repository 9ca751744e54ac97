// Stand-in for a piece of a bundled library.
package unnamed;

import android.content.Context;

public class AppWrappers {
    public static AppWrappers of(Context context) {
        return new AppWrappers();
    }

    public boolean isInstantApp() {
        return false;
    }
}
