// Stand-in for a piece of protobuf's runtime.
package unnamed;

public class ProtoMethodMap {
    public static Object ordinals;
    public static Object ORDINAL_MAP;
}
