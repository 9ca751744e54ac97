// Stand-in for a piece of Google Mobile Ads.
package unnamed;

public class LazyValue {
    public HandlesInitializer handlesInitializer;
    public LazyValue(HandlesInitializer handlesInitializer) {
        this.handlesInitializer = handlesInitializer;
    }
    public Object getValue() {
        return null;
    }
}
