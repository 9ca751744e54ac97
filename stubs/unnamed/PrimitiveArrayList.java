// Stand-in for a piece of protobuf's runtime.
package unnamed;

public class PrimitiveArrayList {
    public static Object EMPTY;
    public Object count;
}
