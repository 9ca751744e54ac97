// Stand-in for a piece of Google Mobile Ads.
package unnamed;

public class IdentifierFactory implements LazyProvider3 {
    public IdentifierProvider get() {
        return null;
    }
}
