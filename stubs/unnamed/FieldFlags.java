// Stand-in for a piece of protobuf's runtime.
package unnamed;

public class FieldFlags {
    public static int FIELD_FLAGS;
}
