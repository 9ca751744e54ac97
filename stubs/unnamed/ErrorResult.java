// Stand-in for a piece of a bundled library.
package unnamed;

public class ErrorResult {
    public Throwable throwable;

    public ErrorResult(Throwable throwable) {
        this.throwable = throwable;
    }
}
