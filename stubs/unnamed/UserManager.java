// Stand-in for a piece of a bundled library's internals.
package unnamed;

import android.content.Context;

public class UserManager {
    public void handle(Context context, Object object, boolean enabled, boolean enabled2) {
    }
}
