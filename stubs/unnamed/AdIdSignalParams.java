// Stand-in for a piece of Google Mobile Ads.
package unnamed;

public class AdIdSignalParams {
    public Object context;

    public Object v2;

    public Object trackingLimited;
}
