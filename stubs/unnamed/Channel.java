// Stand-in for a piece of a bundled library.
package unnamed;

public class Channel {
    public static Object NAK;
}
