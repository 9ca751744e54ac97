// Stand-in for a piece of a bundled library.
package unnamed;

import android.content.Context;

public class ContextMonitor {
    public Context context;

    public ContextMonitor(Context context) {
        this.context = context;
    }
}
