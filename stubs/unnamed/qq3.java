// Stand-in for a piece of a bundled library's internals.
package unnamed;

public class qq3 {
    public Object b;
    public Object c;
    public Object d;
    public Object f;
    public void i(int intValue) {
    }
    public Object g;
    public Object i;
    public Object k;
    public Object B;
}
