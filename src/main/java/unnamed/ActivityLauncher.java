package unnamed;

import android.app.Activity;
import android.content.Intent;

/** Opens the app's screens; an instance carries the host of a pending launch. */
public final class ActivityLauncher {
    public Object host;

    public static void open(Activity activity, Class<? extends Activity> screen) {
        activity.startActivity(new Intent(activity, screen));
    }
}
