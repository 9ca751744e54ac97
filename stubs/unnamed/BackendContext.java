// Stand-in for a piece of a bundled library.
package unnamed;

import android.content.Context;

public class BackendContext {
    public Context context;
    public TimeSource timeSource;
    public TimeSource timeSource2;
    public String text;

    public BackendContext(Context context, TimeSource timeSource, TimeSource timeSource2, String text) {
        this.context = context;
        this.timeSource = timeSource;
        this.timeSource2 = timeSource2;
        this.text = text;
    }
}
