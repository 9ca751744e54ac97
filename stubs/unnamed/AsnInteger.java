// Stand-in for a piece of Bouncy Castle.
package unnamed;

public class AsnInteger {
    public static void fromInt(int intValue) {
    }
}
