// Stand-in for a piece of protobuf's runtime.
package unnamed;

public class IntArrayValueList {
    public static Object EMPTY;
}
