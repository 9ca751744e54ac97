// Stand-in for a piece of a bundled library's internals.
package unnamed;

public class WireFieldType {
    public static StringWireFieldType STRING;
    public static MessageWireFieldType MESSAGE;
}
