// Stand-in for AndroidX AppCompat AppCompatDialog, as the alert dialog's base.
package unnamed;

import android.content.Context;

// AlertDialog2 is the name other users give the alert dialog.
public class cf extends AlertDialog2 {
    public cf(Context context) {
        super(context);
    }
}
