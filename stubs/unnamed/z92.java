// Stand-in for a piece of a bundled library's internals.
package unnamed;

public class z92 {
    public int c;
    public r10 a;
}
