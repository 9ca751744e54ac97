// Stand-in for a piece of a bundled library's internals.
package unnamed;

public class k74 {
    public float floatValue;
    public float floatValue1;
    public k74(float floatValue, float floatValue1) {
        this.floatValue = floatValue;
        this.floatValue1 = floatValue1;
    }
}
