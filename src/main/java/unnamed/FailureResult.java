/*
 * Failure result state holding a required cause; a null cause throws NullPointerException.
 */
package unnamed;

public final class FailureResult extends ResultState {

   public final Throwable cause;


   public FailureResult(int code, Throwable cause) {
      super(code);
      if(cause == null) {
         throw new NullPointerException();
      } else {
         this.cause = cause;
      }
   }
}
