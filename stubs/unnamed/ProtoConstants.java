// Stand-in for a piece of protobuf's runtime.
package unnamed;

public class ProtoConstants {
    public static int PROTO_VERSION;
}
