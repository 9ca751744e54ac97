// Stand-in for a piece of Glide: the monitor that a request manager registers activities with.
package unnamed;

import android.app.Activity;

public interface ActivityMonitor {
    void register(Activity activity);
}
