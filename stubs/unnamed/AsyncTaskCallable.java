// Stand-in for a piece of Guava.
package unnamed;

public class AsyncTaskCallable {
    public Object call() {
        return null;
    }
}
