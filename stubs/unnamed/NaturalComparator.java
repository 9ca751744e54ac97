// Stand-in for a piece of Guava.
package unnamed;

public class NaturalComparator {
    public static Object INSTANCE;
    public boolean compare(Object object0, Object object1) {
        return false;
    }
}
