// Stand-in for a piece of Google Mobile Ads.
package unnamed;

public class ListenerKey {
    public MeasurementEventRegistrar measurementEventRegistrar;
    public ListenerKey(MeasurementEventRegistrar measurementEventRegistrar) {
        this.measurementEventRegistrar = measurementEventRegistrar;
    }
}
