// Stand-in for a piece of a bundled library's internals.
package unnamed;

public class lm0 {
    public Object b;
    public Object get() {
        return null;
    }
}
