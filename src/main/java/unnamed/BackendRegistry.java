/*
 * Creates TransportBackend objects on demand and caches them by name. getBackend looks the name up
 * in the backends map. On a miss it asks the loader for a CctBackendFactory, builds a
 * BackendContext from the stored context, the two clocks and the name, and caches the result, so
 * later calls get the same instance.
 */
package unnamed;

import android.content.Context;

import com.google.android.datatransport.cct.CctBackendFactory;

import java.util.HashMap;

public final class BackendRegistry {

    public final ApiDescriptor pluginLoader;
    public final AttachmentPayload creationParams;
    public final HashMap backends;

    public BackendRegistry(Context context, AttachmentPayload contextHolder) {
        pluginLoader = new ApiDescriptor(27, context, false);
        backends = new HashMap();
        creationParams = contextHolder;
    }

    public final TransportBackend getBackend(String backendName) {
        // The check, create and put steps all run under the lock on this, so two threads asking
        // for the same new name cannot both create a backend.
        synchronized (this) {
            TransportBackend backend;
            if (!backends.containsKey(backendName)) {
                CctBackendFactory factory = pluginLoader.loadFactory(backendName);
                // When no factory is found, null is returned and nothing is cached, so a later
                // call for that name tries loading again.
                if (factory == null) {
                    return null;
                }
                AttachmentPayload holder = creationParams;
                backend = factory.create(new BackendContext(
                        (Context) holder.context, (TimeSource) holder.firstClock, (TimeSource) holder.secondClock, backendName));
                backends.put(backendName, backend);
            } else {
                backend = (TransportBackend) backends.get(backendName);
            }
            return backend;
        }
    }
}
