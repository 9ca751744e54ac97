// Stand-in for a piece of Google Mobile Ads.
package unnamed;

public class ImpressionStats {
    public Object lock;
    public Object impressionCount;
}
