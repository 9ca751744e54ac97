// Stand-in for a piece of Google Mobile Ads.
package unnamed;

import java.util.ArrayList;

public class MeasurementSession {
    public boolean closed;
    public void handleException(Exception exception, boolean booleanValue, boolean booleanValue2) {
    }
    public AdExposureRecorder adExposureRecorder;
    public ArrayList eventListeners;
    // The remote measurement service, once bound.
    public Service service;
    public interface Service {
        void registerOnMeasurementEventListener(EventListenerStub listener) throws android.os.RemoteException;
    }
    public void execute(SessionTask sessionTask) {
    }
}
