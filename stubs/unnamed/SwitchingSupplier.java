// Stand-in for a piece of a bundled library's internals.
package unnamed;

import java.util.function.Supplier;

public class SwitchingSupplier implements Supplier {
    public int value;
    public SwitchingSupplier(int value) {
        this.value = value;
    }
    public Object get() {
        return null;
    }
}
