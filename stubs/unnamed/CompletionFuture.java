// Stand-in for a piece of a bundled library.
package unnamed;

public class CompletionFuture {
    public Object completeExceptionally(Exception exception) {
        return null;
    }

    public void complete(Object value) {
    }
}
