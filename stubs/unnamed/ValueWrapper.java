// Stand-in for a piece of a bundled library's internals.
package unnamed;

public class ValueWrapper {
    public String text;
    public ValueWrapper(String text) {
        this.text = text;
    }
}
