// Stand-in for a piece of Google Mobile Ads.
package unnamed;

public class AdExposureRecorder {
    public void beginAdUnitExposure(String text, long longValue) {
    }

    public void endAdUnitExposure(String text, long longValue) {
    }
}
