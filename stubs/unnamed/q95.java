// Stand-in for a renamed Firebase Storage upload in progress.
package unnamed;

public interface q95 {
    /** Cancels the upload. */
    void b();
}
