// Stands in for a renamed piece of a bundled library.
package unnamed;

public class CompareChain {
    public CompareChain(Object... args) {
    }

    public static Object START;

    public Object compare(Object... args) {
        return null;
    }

    public Object result(Object... args) {
        return null;
    }
}
