// Stand-in for a piece of a bundled library's internals.
package unnamed;

public class WrappedEntry extends ResolvedEntry {
    public Object object;
    public Object resolvedEntry;
    public WrappedEntry(Object resolvedEntry, Object object) {
        this.resolvedEntry = resolvedEntry;
        this.object = object;
    }
}
