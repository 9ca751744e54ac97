// Stand-in for a piece of a bundled library's internals.
package unnamed;

public class PatternNode {
    public Object kind;
    public Object left;
    public Object right;
}
