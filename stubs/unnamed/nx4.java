// Stand-in for a piece of a bundled library's internals.
package unnamed;

public class nx4 {
    public Object a;
    public yb6 yb6;
    public nx4(yb6 yb6) {
        this.yb6 = yb6;
    }
}
