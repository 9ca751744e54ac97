// Stand-in for a piece of a bundled library's internals.
package unnamed;

public class lm4 {
    public void d(float floatValue, float floatValue1, float floatValue2) {
    }
    public void c(float floatValue, float floatValue1) {
    }
}
