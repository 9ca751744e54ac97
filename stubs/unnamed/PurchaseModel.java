// Stand-in for a piece of Google Mobile Ads.
package unnamed;

public class PurchaseModel {
    public Object overlayProvider;
    public Object getResult() {
        return null;
    }
}
