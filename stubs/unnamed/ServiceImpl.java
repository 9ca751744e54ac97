// Stand-in for a piece of Google Mobile Ads.
package unnamed;

public class ServiceImpl {
    public void prepare() {
    }
    public void ready() {
    }
    public ConnectionRecord openConnection(boolean booleanValue) {
        return null;
    }
}
