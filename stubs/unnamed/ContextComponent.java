// Stand-in for a piece of a bundled library.
package unnamed;

import android.content.Context;

public class ContextComponent {
    public Context context;

    public ContextComponent(Context context) {
        this.context = context;
    }
}
