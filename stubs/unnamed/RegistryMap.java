// Stand-in for a piece of a bundled library's internals.
package unnamed;

public class RegistryMap {
    public int intValue;
    public RegistryMap(int intValue) {
        this.intValue = intValue;
    }
    public Object values() {
        return null;
    }
    public void clear() {
    }
}
