// Stand-in for AndroidX AppCompat AlertDialog.
package unnamed;

import android.content.Context;
import android.widget.Button;

public class na extends cf {
    public na(Context context) {
        super(context);
    }

    /** The button of the kind (-1 positive, -2 negative, -3 neutral). */
    public Button e(int which) {
        return getButton(which);
    }
}
