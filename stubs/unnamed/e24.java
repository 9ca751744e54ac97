// Stand-in for a piece of protobuf's runtime.
package unnamed;

public class e24 {
    public mc2 mc2;

    public e24(mc2 mc2) {
        this.mc2 = mc2;
    }

    public byte readByte() {
        return 0;
    }

    public Object g(int intValue) {
        return null;
    }

    public void f(long longValue) {
    }

    public Object b_2;
}
