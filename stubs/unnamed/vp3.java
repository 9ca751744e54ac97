// Stand-in for a piece of a bundled library's internals.
package unnamed;

public class vp3 {
    public xj5 p;
}
