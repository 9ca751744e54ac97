// Stand-in for a piece of Glide: the monitor used when the feature flags allow it.
package unnamed;

import android.app.Activity;

public class ActiveActivityMonitor implements ActivityMonitor {
    @Override
    public void register(Activity activity) {
    }
}
