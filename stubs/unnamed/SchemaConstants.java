// Stand-in for a piece of protobuf's runtime.
package unnamed;

public class SchemaConstants {
    public static SchemaSupport DEFAULT_REGISTRY;
}
