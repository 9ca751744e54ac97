// Stand-in for AndroidX Fragment's Fragment, as its view container sees it.
package unnamed;

import android.view.View;

public class FragmentHost {
    // The fragment's view, once created.
    public View rootView;
}
