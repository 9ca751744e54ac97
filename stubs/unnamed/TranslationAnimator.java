// Stand-in for a piece of a bundled library's internals.
package unnamed;

import android.view.View;

public class TranslationAnimator {
    public View target;
    public void settle(float floatValue, boolean owner, int delay) {
    }
}
