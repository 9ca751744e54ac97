// Stand-in for a piece of Guava.
package unnamed;

public class IteratorCollector {
    public static Object collect(Object object0) {
        return null;
    }
}
