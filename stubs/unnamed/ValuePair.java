// Stand-in for a piece of a bundled library's internals.
package unnamed;

public class ValuePair {
    public Object first;
    public Object second;
}
