// Stand-in for a piece of Google Mobile Ads.
package unnamed;

public class PurchaseModel {
    public java.util.function.Supplier overlayProvider;
    public Object getResult() {
        return null;
    }
}
