package unnamed;

import android.app.Activity;

public class BaseActivity extends AdHostActivity {
    // This activity is its own delegate: there is no compatibility layer under it.
    public final Object getDelegate() {
        return this;
    }
}
