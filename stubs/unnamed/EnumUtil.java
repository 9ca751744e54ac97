// Stand-in for a piece of protobuf's runtime.
package unnamed;

public class EnumUtil {
    public static int fromValue(int intValue) {
        return 0;
    }
}
