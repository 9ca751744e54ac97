package unnamed;

import android.app.AlertDialog;
import android.content.Context;

/** The app's alert dialog, filled by AlertDialogBuilder. */
public class AlertDialog2 extends AlertDialog {
    public AlertDialog2(Context context) {
        super(context);
    }
}
