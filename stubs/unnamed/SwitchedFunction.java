// Stand-in for a piece of a bundled library's internals.
package unnamed;

public class SwitchedFunction {
    public int value;
    public SwitchedFunction(int value) {
        this.value = value;
    }
}
