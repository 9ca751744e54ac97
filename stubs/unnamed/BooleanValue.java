// Stand-in for a piece of a bundled library.
package unnamed;

public class BooleanValue {
    public Boolean bValue;

    public BooleanValue(Boolean bValue) {
        this.bValue = bValue;
    }
}
