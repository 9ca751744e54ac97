// Stand-in for a piece of a bundled library.
package unnamed;

public class bm {
    public int c;

    public static bm e;

    public Object a;

    public Object b;

    public Object value;
    public Object value2;
    public int intValue;

    public bm(Object value, Object value2, int intValue) {
        this.value = value;
        this.value2 = value2;
        this.intValue = intValue;
    }
}
