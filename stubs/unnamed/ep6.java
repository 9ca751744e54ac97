// Stand-in for a piece of a bundled library's internals: a holder made from its source.
package unnamed;

public class ep6 {
    public final Object source;

    public ep6(Object source) {
        this.source = source;
    }

    public static ep6 a(Object source) {
        return new ep6(source);
    }
}
