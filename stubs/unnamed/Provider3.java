// Stand-in for a piece of Google Mobile Ads.
package unnamed;

public class Provider3 {
    public Object get() {
        return null;
    }
    public Object provide() {
        return null;
    }
}
