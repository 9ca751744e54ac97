// Stand-in for a piece of a bundled library.
package unnamed;

public class aw3 extends lm0 {
    public Object get() {
        return null;
    }
}
