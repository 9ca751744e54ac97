// Stand-in for a piece of Google Mobile Ads.
package unnamed;

public class ol6 {
    public Object b;
    public void e(long longValue, long longValue1) {
    }
}
