// Stand-in for a piece of Google Mobile Ads.
package unnamed;

public class AdExposureRecorder {
    public void beginAdUnitExposure(String text, long lValue) {
    }

    public void endAdUnitExposure(String text, long lValue) {
    }
}
