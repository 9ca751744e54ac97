// Stand-in for a piece of a bundled library's internals.
package unnamed;

public class SwitchingSupplier extends HandlesInitializer {
    public int value;
    public SwitchingSupplier(int value) {
        this.value = value;
    }
}
