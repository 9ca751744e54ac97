// Stand-in for a piece of a bundled library's internals.
package unnamed;

public class nx4 {
    public Object a;
}
