// Stand-in for Material AnimationUtils' interpolators.
package unnamed;

import android.animation.TimeInterpolator;
import android.view.animation.LinearInterpolator;

public final class Interpolators {
    public static final TimeInterpolator LINEAR = new LinearInterpolator();

    private Interpolators() {
    }
}
