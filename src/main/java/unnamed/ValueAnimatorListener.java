/*
 * Animates a drawable's elevation. The first update captures the current elevation as the start
 * and asks the subclass for the end value, and each update sets the interpolated elevation. The
 * end of the animation sets the end value and clears the captured start, so the next run captures
 * again.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;

public abstract class ValueAnimatorListener extends AnimatorListenerAdapter implements ValueAnimator.AnimatorUpdateListener {
    public final ElevationHostImpl owner;
    public boolean hasStartValue;
    public float startValue;
    public float endValue;

    public ValueAnimatorListener(ElevationHostImpl owner) {
        this.owner = owner;
    }

    public abstract float computeEndValue();

    @Override
    public final void onAnimationEnd(Animator animation) {
        // The end value is truncated to a whole number; for example, 4.8 becomes 4.
        float floatValue = ((Float) this.endValue).intValue();
        BaseDrawable baseDrawable = this.owner.drawable;
        if (baseDrawable != null) {
            baseDrawable.setElevation(floatValue);
        }
        hasStartValue = false;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        boolean hasStart = hasStartValue;
        ElevationHost owner = this.owner;
        if (!hasStart) {
            BaseDrawable baseDrawable = owner.drawable;
            // No drawable counts as elevation 0.
            startValue = (Float) (baseDrawable == null ? 0.0f : baseDrawable.state.elevation);
            endValue = computeEndValue();
            hasStartValue = true;
        }
        float startFloatValue = startValue;
        float endFloatValue = endValue;
        float diff = endFloatValue - startFloatValue;
        float floatValue = animation.getAnimatedFraction();
        // Linear interpolation, then truncation: start 2, end 8 and fraction 0.5 give 5, while
        // fraction 0.3 gives 3.8 and thus 3.
        float s = diff * floatValue + startFloatValue;
        float value = (int) s;
        BaseDrawable baseDrawable = owner.drawable;
        if (baseDrawable != null) {
            baseDrawable.setElevation(value);
        }
    }
}
