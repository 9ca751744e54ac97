/*
 * Holds the suspended state of r72.r between resumptions: saved locals in the L$, J$ and I$
 * fields, the resume label and the last result.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class CoroutineContinuation2 extends ContinuationBase {
   public l33 L$0;
   public gy4 L$1;
   public ByteBuffer L$2;
   public long J$0;
   public int I$0;
   public int label;
   public Object result;
   public final r72 this$0;

   public CoroutineContinuation2(r72 owner, ContinuationBase completion) {
      super(completion);
      this.this$0 = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Setting the sign bit of label flags a resumption, following the Kotlin coroutine
      // convention. r is then re-entered with nulls for its first two arguments and with this
      // continuation.
      this.label |= Integer.MIN_VALUE;
      return this.this$0.r(null, null, this);
   }
}
