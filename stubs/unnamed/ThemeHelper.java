// Stand-in for AndroidX's edge-to-edge helper: the window draws behind transparent system bars.
package unnamed;

import android.app.Activity;
import android.graphics.Color;
import android.view.Window;

public final class ThemeHelper {
    private ThemeHelper() {
    }

    public static void apply(Activity activity) {
        Window window = activity.getWindow();
        window.setDecorFitsSystemWindows(false);
        window.setStatusBarColor(Color.TRANSPARENT);
        window.setNavigationBarColor(Color.TRANSPARENT);
    }

    public static void applyTheme(Activity activity) {
        apply(activity);
    }
}
