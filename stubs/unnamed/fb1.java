// Stand-in for AndroidX Activity's EdgeToEdge.
package unnamed;

import android.app.Activity;
import android.graphics.Color;
import android.view.Window;

public final class fb1 {
    private fb1() {
    }

    /** Lays the activity out behind transparent system bars. */
    public static void a(Activity activity) {
        Window window = activity.getWindow();
        window.setDecorFitsSystemWindows(false);
        window.setStatusBarColor(Color.TRANSPARENT);
        window.setNavigationBarColor(Color.TRANSPARENT);
    }
}
