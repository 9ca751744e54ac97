// Stand-in for a piece of Bouncy Castle.
package unnamed;

public class AsnObject {
    public AsnPrimitive getContent() {
        return null;
    }
}
