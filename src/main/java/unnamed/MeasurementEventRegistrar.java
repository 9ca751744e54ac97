/*
 * Adds a wrapped listener to a measurement session. Under the lock on the session's listener list,
 * it refuses a key that is already registered and otherwise stores a key/stub pair. It then
 * registers the stub with the session's service on the calling thread, or queues that step as a
 * session task when there is no service or the direct call throws.
 */
package unnamed;

import android.os.BadParcelableException;
import android.os.NetworkOnMainThreadException;
import android.os.RemoteException;
import android.util.Log;
import android.util.Pair;

import com.google.android.gms.measurement.api.AppMeasurementSdk;

import java.util.ArrayList;
import java.util.HashSet;

public final class MeasurementEventRegistrar {

    public final HashSet listeners;

    public final BarcodeHolder listener;

    public MeasurementEventRegistrar(final AppMeasurementSdk appMeasurementSdk, final BarcodeHolder listener) {
        this.listener = listener;
        // The key wraps this registrar, so duplicate detection relies on the key's equals.
        final ListenerKey listenerKey = new ListenerKey(this);
        final MeasurementSession session = appMeasurementSdk.a;
        final ArrayList eventListeners = session.eventListeners;
        registration:
        {
            EventListenerStub listenerStub;
            synchronized (eventListeners) {
                for (int n = 0; n < eventListeners.size(); n++) {
                    if (listenerKey.equals(((Pair) eventListeners.get(n)).first)) {
                        Log.w("FA", "OnEventListener already registered.");
                        // A duplicate leaves the whole block, so it reaches neither the service
                        // nor the fallback task.
                        break registration;
                    }
                }
                listenerStub = new EventListenerStub(listenerKey);
                eventListeners.add(new Pair(listenerKey, listenerStub));
            }
            // The stub is already in the list here, so a failed direct call still leaves it
            // recorded for the queued retry.
            if (session.service != null) {
                try {
                    session.service.registerOnMeasurementEventListener(listenerStub);
                    break registration;
                } catch (RemoteException | BadParcelableException | IllegalArgumentException | IllegalStateException | NetworkOnMainThreadException | NullPointerException | SecurityException | UnsupportedOperationException ex) {
                    Log.w("FA", "Failed to register event listener on calling thread. Trying again on the dynamite thread.");
                }
            }
            // Fall back to registering on the session's own thread
            session.execute(new SessionTask(session, listenerStub, 3));
        }
        // This set is created on every path, including the duplicate one.
        this.listeners = new HashSet();
    }
}
