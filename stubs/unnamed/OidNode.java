// Stand-in for a piece of a bundled library's internals.
package unnamed;

public class OidNode {
    public String string;
    public OidNode(String string) {
        this.string = string;
    }
    public OidNode branch(String string) {
        return null;

    }
}
