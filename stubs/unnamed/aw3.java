// Stand-in for a piece of a bundled library.
package unnamed;

public class aw3 extends lm0 {
    public Handler get() {
        return null;
    }
}
