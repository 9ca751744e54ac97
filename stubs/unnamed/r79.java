// Stand-in for a piece of a bundled library's internals.
package unnamed;

public abstract class r79 {
    public abstract Object E();
    public abstract Integer I();
    public abstract Object N();
}
