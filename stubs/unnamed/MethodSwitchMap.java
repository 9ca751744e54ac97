// Stand-in for a piece of protobuf's runtime.
package unnamed;

public class MethodSwitchMap {
    public static int[] cases;
}
