// Stand-in for a piece of Guava.
package unnamed;

public class PrimitiveConstructor {
    public Object keyClass;
    public Object primitiveClass;
}
