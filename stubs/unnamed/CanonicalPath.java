// Stand-in for a piece of a bundled library.
package unnamed;

public class CanonicalPath {
    public String text;

    public CanonicalPath(String text) {
        this.text = text;
    }
}
