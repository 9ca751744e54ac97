// Stand-in for In-App Messaging display's window manager: the message shown now and the window insets.
package unnamed;

import android.app.Activity;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.View;

public class FiamHost {
    /** The message layout shown now, or null. */
    public BasePresenter activeLayout;

    /** The insets of the activity's window: the parts of the display its visible frame leaves out. */
    public static Rect insetsOf(Activity activity) {
        Rect visible = new Rect();
        View decor = activity.getWindow().getDecorView();
        decor.getWindowVisibleDisplayFrame(visible);
        Point size = new Point();
        activity.getWindowManager().getDefaultDisplay().getRealSize(size);
        Rect insets = new Rect();
        insets.top = visible.top;
        insets.left = visible.left;
        insets.right = Math.max(0, size.x - visible.right);
        insets.bottom = Math.max(0, size.y - visible.bottom);
        return insets;
    }
}
