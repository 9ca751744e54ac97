// Stand-in for a piece of a bundled library.
package unnamed;

public class BaseKey {
    public boolean bValue;

    public BaseKey(boolean bValue) {
        this.bValue = bValue;
    }
}
