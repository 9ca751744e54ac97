// Stand-in for a piece of a bundled library's internals.
package unnamed;

public abstract class zf6 {
    public abstract Object d(int i);
}
