// Stand-in for a piece of protobuf's runtime.
package unnamed;

public class FieldType {
    public static Object STRING;

    public static Object MESSAGE;

    public static Object GROUP;

    public int wireType;

    public Object ordinal() {
        return null;
    }
}
