// Stand-in for a piece of a bundled library.
package unnamed;

import android.content.Context;

public class ContextReader {
    public Context context;

    public ContextReader(Context context) {
        this.context = context;
    }
}
