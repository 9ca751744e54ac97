// Stand-in for AndroidX AppCompat AppCompatDelegateImpl, as the locale sync sees it.
package unnamed;

import android.content.Context;

public class CompatDelegateImpl extends CompatDelegate {
    public final Context context;

    public CompatDelegateImpl(Context context) {
        this.context = context;
    }
}
