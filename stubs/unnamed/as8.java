// Stand-in for a piece of Guava: the orderings that its comparison chains take.
package unnamed;

import java.util.Comparator;

public class as8 {
    public static Comparator b;
    public static Comparator c;
}
