// Stand-in for a piece of Bouncy Castle.
package unnamed;

public class ni8 {
    public void E(int intValue, boolean booleanValue, byte[] bytes) {
    }
    public static int u(int intValue, boolean booleanValue) {
        return 0;
    }
}
