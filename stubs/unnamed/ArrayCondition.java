// Stands in for a renamed piece of a bundled library.
package unnamed;

public class ArrayCondition {
    public ArrayCondition(Object... args) {
    }

    public Object field;

    public Object operator;
}
