// Stand-in for a piece of a bundled library's internals.
package unnamed;

public class ValueTriple {
    public Object second;
    public Object third;
}
