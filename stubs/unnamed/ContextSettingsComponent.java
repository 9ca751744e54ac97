// Stand-in for a piece of a bundled library.
package unnamed;

import android.content.Context;

public class ContextSettingsComponent {
    public Context context;
    public Object value;

    public ContextSettingsComponent(Context context, Object value) {
        this.context = context;
        this.value = value;
    }
}
