// Stand-in for a piece of Google Mobile Ads.
package unnamed;

public class SensorConfigFactory implements Provider3 {
    public SensorConfig get() {
        return null;
    }
}
