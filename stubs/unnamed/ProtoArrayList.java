// Stand-in for a piece of protobuf's runtime.
package unnamed;

public class ProtoArrayList {
    public static Object EMPTY_LIST;
    public Object count;
    public static Object EMPTY;
}
