// Stand-in for a piece of a bundled library.
package unnamed;

import android.content.Context;

public class ContextAdapter {
    public Context context;

    public ContextAdapter(Context context) {
        this.context = context;
    }
}
