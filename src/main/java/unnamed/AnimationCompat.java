/*
 * Builds one of two animation implementations when constructed, chosen by the running SDK level,
 * and keeps it in compatImpl; level 30 and above wraps an AnimationFactory result.
 */
package unnamed;

import android.os.Build;
import android.view.animation.Interpolator;

/** Picks the animation implementation that fits the running API level. */
public final class AnimationCompat {

  public AnimationImpl compatImpl;

  public AnimationCompat(int type, Interpolator interpolator, long durationMillis) {
    if (Build.VERSION.SDK_INT >= 30) {
      compatImpl = new AnimationImplApi30(AnimationFactory.create(type, interpolator, durationMillis));
    } else {
      compatImpl =
          new AnimationImplLegacy(type, interpolator, durationMillis);
    }
  }
}
