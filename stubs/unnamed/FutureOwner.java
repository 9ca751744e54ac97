// Stand-in for AndroidX's CallbackToFutureAdapter.Completer, under a renamed name.
package unnamed;

public class FutureOwner {
    public Object task;
    public Object executor;
    /** Completed with null when the future is cancelled. */
    public InnerFuture result = new InnerFuture(null);
}
