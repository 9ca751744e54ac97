// Stand-in for a piece of Bouncy Castle.
package unnamed;

public class BitString {
    public Object getStream() {
        return null;
    }

    public Object getPadding() {
        return null;
    }
}
