/*
 * Connects an Activity to the platform back-invoked dispatcher. Callers fetch the dispatcher, then
 * register a BackPressCallback, which is wrapped in an adapter. To unregister, they pass back the
 * same dispatcher together with the callback object that registration returned.
 */
package unnamed;

import android.app.Activity;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import java.util.Objects;

public abstract class BackInvokedCompat {


    public static OnBackInvokedDispatcher getBackInvokedDispatcher(Activity activity) {
        return activity.getOnBackInvokedDispatcher();
    }

    /**
     * The dispatcher is typed Object, so callers need not name the platform type, but it must be
     * an OnBackInvokedDispatcher or the cast fails. Keep the returned callback to pass to
     * unregisterCallback.
     */
    public static OnBackInvokedCallback registerCallback(
            Object dispatcher, BackPressCallback callback
    ) {
        // A null callback fails here, before anything is registered.
        OnBackInvokedCallback onBackInvokedCallback =
                new BackInvokedCallbackAdapter(Objects.requireNonNull(callback), 0);

        BackInvokedApi.registerOnBackInvokedCallback((OnBackInvokedDispatcher) dispatcher, onBackInvokedCallback);
        return onBackInvokedCallback;
    }

    public static void unregisterCallback(Object dispatcherObject, Object callbackObject) {
        OnBackInvokedDispatcher dispatcher = (OnBackInvokedDispatcher) dispatcherObject;
        OnBackInvokedCallback callback = BackInvokedApi.asOnBackInvokedCallback(callbackObject);

        dispatcher.unregisterOnBackInvokedCallback(callback);
    }
}
