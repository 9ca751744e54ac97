// Stand-in for AndroidX Activity's ComponentDialog.
package unnamed;

import android.app.Dialog;
import android.content.Context;

public class BaseDialog extends Dialog {
    public BaseDialog(Context context) {
        super(context);
    }

    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /** Sets the lifecycle, view model and saved state owners on the decor view; this stand-in has none. */
    public void initViewTreeOwners() {
    }
}
