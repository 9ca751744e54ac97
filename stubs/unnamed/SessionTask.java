// Stand-in for a piece of Google Mobile Ads.
package unnamed;

public class SessionTask {
    public MeasurementSession measurementSession;
    public EventListenerStub eventListenerStub;
    public int intValue;
    public SessionTask(MeasurementSession measurementSession, EventListenerStub eventListenerStub, int intValue) {
        this.measurementSession = measurementSession;
        this.eventListenerStub = eventListenerStub;
        this.intValue = intValue;
    }
}
