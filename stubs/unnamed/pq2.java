// Stand-in for AndroidX AppCompat ListMenuPresenter.
package unnamed;

import android.view.LayoutInflater;

public class pq2 {
    public LayoutInflater b;
    // The menu presented.
    public MenuBuilder c;
}
