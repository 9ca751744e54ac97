// Stand-in for a piece of protobuf's runtime.
package unnamed;

public class MethodOrdinals {
    public static int ordinal(int intValue) {
        return 0;
    }
}
