// Stand-in for a piece of a bundled library's internals.
package unnamed;

public abstract class u77 {
    public abstract void l(lm4 path, float scale, float size);
}
