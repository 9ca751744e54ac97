// Stand-in for a piece of Guava.
package unnamed;

public class NaturalComparator implements java.util.Comparator {
    public static NaturalComparator INSTANCE;
    public int compare(Object object0, Object object1) {
        return 0;
    }
}
