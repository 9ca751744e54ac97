// Stand-in for a piece of protobuf's runtime.
package unnamed;

public class FieldChecks {
    public static Object UNIT_TYPE_VERIFIER;

    public static Object ENUM_VERIFIER;

    public static Object DATA_SOURCE_VERIFIER;
}
