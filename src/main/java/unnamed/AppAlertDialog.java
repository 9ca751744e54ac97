package unnamed;

import android.content.Context;

/** The alert dialog that DialogBuilder creates; it can stand wherever an AppDialog or AlertDialog2 is expected. */
public class AppAlertDialog extends AppDialog {
    public AppAlertDialog(Context context) {
        super(context);
    }
}
