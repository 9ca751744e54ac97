// Stand-in for a piece of protobuf's runtime.
package unnamed;

public class FieldDefaults {
    public static Object DEFAULT_TAG;
}
