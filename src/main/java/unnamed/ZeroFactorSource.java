/*
 * Animator listener whose end value is always zero; everything else comes from
 * ValueAnimatorListener.
 */
package unnamed;

public final class ZeroFactorSource extends ValueAnimatorListener {
    public ZeroFactorSource(AnimatorOwner owner) {
        super(owner);
    }

    @Override // unnamed.ValueAnimatorListener
    public final float computeEndValue() {
        return 0.0f;
    }
}
