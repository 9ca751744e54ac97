package unnamed;

import android.content.Context;

/** The alert dialog that DialogBuilder creates. */
public class AppDialog extends AlertDialog2 {
    public AppDialog(Context context) {
        super(context);
    }
}
