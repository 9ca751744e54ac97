/*
 * Resume frame for ChatBootstrap.start: invokeSuspend stores the value, sets label's
 * Integer.MIN_VALUE bit and calls start again with this frame.
 */
package unnamed;

public final class SuspendingContinuation extends ContinuationBase
{
   public Dispatcher dispatcher;
   public BufferedInput flow;
   public Object result;
   public int label;

   @Override
   public final Object invokeSuspend(Object value) {
      this.result = value;
      this.label |= Integer.MIN_VALUE;
      return ChatBootstrap.start(null, null, this);
   }

   public SuspendingContinuation(ContinuationCallback callback) {
      super(callback);
   }
}
