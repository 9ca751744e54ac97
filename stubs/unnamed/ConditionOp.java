// Stands in for a renamed piece of a bundled library.
package unnamed;

public class ConditionOp {
    public ConditionOp(Object... args) {
    }

    public static Object ARRAY_CONTAINS;

    public static Object ARRAY_CONTAINS_ANY;
}
