// Stand-in for a piece of a bundled library's internals.
package unnamed;

public class um2 {
    public um2 a;
    public Object b;
}
