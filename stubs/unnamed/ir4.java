// Stand-in for a piece of a bundled library's internals.
package unnamed;

public class ir4 {
    public float X;
    public Object e;
    public Object Y;
    public Object f;
    public Object u0;
}
