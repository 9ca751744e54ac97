// Stand-in for a piece of a bundled library's internals.
package unnamed;

public class ValueType {
    public static ValueType STRING;
    public static ValueType OBJECT;
}
