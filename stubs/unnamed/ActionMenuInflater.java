// Stand-in for AndroidX AppCompat SupportMenuInflater.
package unnamed;

import android.content.Context;
import android.view.MenuInflater;

public class ActionMenuInflater extends MenuInflater {
    public ActionMenuInflater(Context context) {
        super(context);
    }
}
