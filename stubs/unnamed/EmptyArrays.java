// Stand-in for a piece of Guava.
package unnamed;

public class EmptyArrays {
    public static final Object[] OBJECTS = new Object[0];
}
