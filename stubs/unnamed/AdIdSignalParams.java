// Stand-in for a piece of Google Mobile Ads.
package unnamed;

public class AdIdSignalParams {
    public android.content.Context context;

    public boolean v2;

    public boolean trackingLimited;
}
