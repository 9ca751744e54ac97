// Stand-in for a piece of Google Mobile Ads.
package unnamed;

public class ImpressionStats {
    public final Object lock = new Object();
    public int impressionCount;
}
