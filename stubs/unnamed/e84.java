// Stand-in for a piece of a bundled library.
package unnamed;

public class e84 {
    public Object a;
}
