// Stand-in for a piece of Google Mobile Ads.
package unnamed;

public class MeasurementComponent {
    public void checkOnWorkerThread() {
    }
    public void checkInitialized() {
    }
    public Object service;
}
