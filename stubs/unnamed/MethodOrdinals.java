// Stand-in for a piece of protobuf's runtime.
package unnamed;

public class MethodOrdinals {
    public static Object ordinal(int intValue) {
        return null;
    }
}
