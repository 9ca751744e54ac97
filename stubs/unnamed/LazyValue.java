// Stand-in for a piece of Google Mobile Ads.
package unnamed;

import java.util.function.Supplier;

public class LazyValue {
    public Supplier handlesInitializer;
    public LazyValue(Supplier handlesInitializer) {
        this.handlesInitializer = handlesInitializer;
    }
    public Object getValue() {
        return null;
    }
}
