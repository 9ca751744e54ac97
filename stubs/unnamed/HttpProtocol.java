// Stand-in for a piece of protobuf's runtime.
package unnamed;

public class HttpProtocol {
    public static Object HTTP_1_0;

    public Object id;
}
