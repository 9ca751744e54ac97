// Stands in for RxJava's CompositeException, under another of its names.
package unnamed;

public class CompositeError extends RuntimeException {
    public CompositeError(Throwable first, Throwable second) {
        super(first);
        addSuppressed(second);
    }
}
