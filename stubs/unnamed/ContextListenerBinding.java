// Stand-in for a piece of a bundled library.
package unnamed;

import android.content.Context;

public class ContextListenerBinding {
    public Context context;
    public ConfigListener configListener;

    public ContextListenerBinding(Context context, ConfigListener configListener) {
        this.context = context;
        this.configListener = configListener;
    }
}
