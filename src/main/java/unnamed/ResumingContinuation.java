/*
 * Continuation that records the resumed result and sets the sign bit of label before calling
 * owner.execute(null, this). Execute can then read both fields from this object when it is
 * re-entered.
 */
package unnamed;

public final class ResumingContinuation extends ContinuationBase {
   public Object result;
   public int label;
   public final CoroutineOwner owner;

   public ResumingContinuation(CoroutineOwner owner, ContinuationBase continuation) {
      super(continuation);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.owner.execute(null, this);
   }
}
