// Stand-in for a piece of a bundled library's internals.
package unnamed;

public class uy {
    public Object d;
    public int b;
    public int c;
}
