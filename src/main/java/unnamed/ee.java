package unnamed;

import androidx.activity.result.ActivityResultLauncher;

/** A screen that takes results of other screens through launchers, as BaseActivity does. */
public class ee extends BaseActivity {
    public final ActivityResultLauncher w(o6 callback, p6 contract) {
        return registerForResult(result -> callback.e(result), contract);
    }
}
