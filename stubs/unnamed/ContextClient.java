// Stand-in for a piece of a bundled library.
package unnamed;

import android.content.Context;

public class ContextClient {
    public Context context;

    public ContextClient(Context context) {
        this.context = context;
    }
}
