/*
 * Reacts to response events by reading the signal string from the event's payload and logging it
 * as an "_aq" event through the tracker. Empty or null signals are ignored. The failure and cache
 * callbacks do nothing.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

public final class AqSignalListener implements ResultListener {
    public final Context context;
    public final EventTracker tracker;

    public AqSignalListener(Context context, EventTracker tracker) {
        this.context = context;
        this.tracker = tracker;
    }

    @Override
    public final void onEvent(ResponseEvent event) {
        // The body content is cast to ResponsePayload, so a different content type throws
        // ClassCastException.
        String signal = ((ResponsePayload) event.body.content).signal;
        if (!TextUtils.isEmpty(signal)) {
            EventTracker tracker = this.tracker;
            Context context = this.context;
            if (((Boolean) ConfigProvider2.instance.flags.get(ConfigKeys.trackerSyncEnabled)).booleanValue()
                    && tracker.isAvailable(context) && EventTracker.isEnabled(context)) {
                synchronized (tracker.lock) {
                }
            }
            // The event is logged whenever the signal is non-empty, whatever the result of the
            // flag and availability checks above.
            tracker.logEvent(context, "_aq", signal, null);
        }
    }

    @Override
    public final void onFailure(FailureEvent failureEvent) {
    }

    @Override
    public final void onSuccess(CacheKey key, Object obj, Cancelable cancelable, int i, CacheKey key2) {
    }

    @Override
    public final void onFailure(CacheKey key, Exception exception, Cancelable cancelable, int i) {
    }
}
