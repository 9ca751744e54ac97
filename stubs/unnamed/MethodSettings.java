// Stand-in for a piece of gRPC.
package unnamed;

public class MethodSettings {
    public static Object KEY;
}
