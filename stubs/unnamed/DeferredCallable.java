// Stand-in for a piece of Google Mobile Ads.
package unnamed;

public class DeferredCallable {
    public ComponentHolder componentHolder;
    public int intValue;

    public DeferredCallable(ComponentHolder componentHolder, int intValue) {
        this.componentHolder = componentHolder;
        this.intValue = intValue;
    }
}
