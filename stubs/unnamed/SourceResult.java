// Stand-in for a piece of a bundled library's internals.
package unnamed;

public class SourceResult {
    public Object value;
    public SourceResult(Object value) {
        this.value = value;
    }
}
