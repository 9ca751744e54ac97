// Stand-in for a piece of a bundled library's internals.
package unnamed;

import android.animation.ValueAnimator;
import android.content.Context;
import android.view.View;

public class wz0 extends View {
    public ValueAnimator R0;
    public float S0;
    public boolean T0;
    public wz0(Context context) {
        super(context);
    }
}
