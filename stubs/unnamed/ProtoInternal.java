// Stand-in for a piece of protobuf's runtime.
package unnamed;

public class ProtoInternal {
    public static FieldList EMPTY_FIELDS;
}
