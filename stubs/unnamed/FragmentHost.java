// Stand-in for AndroidX Fragment's Fragment, as its view container sees it.
package unnamed;

import android.view.View;

public class FragmentHost {
    // The fragment's view, once created.
    public View rootView;

    public View requireView() {
        if (rootView == null) throw new IllegalStateException("Fragment " + this + " did not return a View");
        return rootView;
    }
}
