// Stand-in for a piece of a bundled library.
package unnamed;

import android.content.Context;

public class ContextSource {
    public final Context context;

    public ContextSource(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }
}
