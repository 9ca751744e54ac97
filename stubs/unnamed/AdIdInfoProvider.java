// Stand-in for a piece of Google Mobile Ads.
package unnamed;

public class AdIdInfoProvider {
    public static AdIdInfoClient get(Object value) {
        return null;
    }
}
