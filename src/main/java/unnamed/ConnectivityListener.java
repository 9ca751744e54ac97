/*
 * Adds and removes one network listener in the shared per-context ListenerRegistry. startListening
 * adds the listener and has the registry update its registration. stopListening removes it, and
 * once no listeners remain while registered, it unregisters the system network callback directly.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;

import java.util.HashSet;

public final class ConnectivityListener implements NetworkLifecycle {
    public final Context context;
    public final NetworkListener listener;

    public ConnectivityListener(Context context, NetworkListener networkListener) {
        // Keeps the application context rather than the one passed in, so this object doesn't hold
        // a shorter-lived context.
        this.context = context.getApplicationContext();
        this.listener = networkListener;
    }

    @Override // unnamed.NetworkLifecycle
    public final void onDestroy() {
    }

    @Override // unnamed.NetworkLifecycle
    public final void startListening() {
        ListenerRegistry listenerRegistry = ListenerRegistry.getInstance(this.context);
        NetworkListener networkListener = this.listener;
        // Locking the registry keeps the set change and the registration update together, so other
        // threads don't interleave with them.
        synchronized (listenerRegistry) {
            ((HashSet) listenerRegistry.listeners).add(networkListener);
            listenerRegistry.updateRegistration();
        }
    }

    @Override // unnamed.NetworkLifecycle
    public final void stopListening() {
        ListenerRegistry listenerRegistry = ListenerRegistry.getInstance(this.context);
        NetworkListener networkListener = this.listener;
        synchronized (listenerRegistry) {
            ((HashSet) listenerRegistry.listeners).remove(networkListener);
            if (listenerRegistry.registered && ((HashSet) listenerRegistry.listeners).isEmpty()) {
                NetworkCallbackHolder networkCallbackHolder = (NetworkCallbackHolder) listenerRegistry.holder;
                ((ConnectivityManager) ((ConnectivityManagerRef) networkCallbackHolder.connectivityRef).get()).unregisterNetworkCallback((NetworkCallback) networkCallbackHolder.networkCallback);
                // The flag is cleared after unregistering, so the registry's state matches the
                // callback.
                listenerRegistry.registered = false;
            }
        }
    }
}
