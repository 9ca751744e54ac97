// Stand-in for a piece of a bundled library's internals.
package unnamed;

public class ow {
    public int b;
    public int e(int intValue) {
        return 0;
    }
    public boolean d(int intValue) {
        return false;
    }
    public Object h(int intValue, int intValue1) {
        return null;
    }
}
