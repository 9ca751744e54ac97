// Stand-in for a piece of protobuf's runtime.
package unnamed;

public class ProtoMethodMap {
    public static int[] ordinals;
    public static int[] ORDINAL_MAP;
}
