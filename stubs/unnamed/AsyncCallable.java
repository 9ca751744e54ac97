// Stand-in for a piece of Guava.
package unnamed;

public class AsyncCallable {
    public Object call() {
        return null;
    }
}
