// Stand-in for a piece of Glide.
package unnamed;

import android.view.View;

public class ChildFragment {
    public View view;

    public void getChildHost() {
    }
}
