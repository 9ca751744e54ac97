// Stand-in for a piece of protobuf's runtime.
package unnamed;

public class ProtoInternal {
    public static Object EMPTY_FIELDS;
}
