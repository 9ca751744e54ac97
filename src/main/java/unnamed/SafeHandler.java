/*
 * A handler that reports failures raised while dispatching or handling messages. It rethrows
 * dispatch failures but swallows exceptions from handleMessage.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;
import android.os.Message;

public final class SafeHandler extends BaseHandler {
    public SafeHandler(Looper looper, int i) {
        super(looper, i);
    }

    @Override
    public final void handleDispatch(Message message) {
        try {
            super.handleDispatch(message);
        } catch (Throwable th) {
            AppContext appContext = AppContext.instance;
            DecoderCache decoderCache = appContext.decoderCache;
            Context context = appContext.exceptionReporter.context;
            // A crash is reported only when the reporter holds a context and the crash-reporting
            // flag reads true; if reading the flag throws IllegalStateException, reporting counts
            // as off.
            if (context != null) {
                boolean enabled;
                try {
                    enabled = ((Boolean) AdFlags.crashReporting.get()).booleanValue();
                } catch (IllegalStateException unused) {
                    enabled = false;
                }
                if (enabled) {
                    ThemeColors.reportCrash(context, th);
                }
            }
            // Rethrows after reporting, so the dispatch failure still propagates to the caller.
            throw th;
        }
    }

    @Override
    public final void handleMessage(Message message) {
        try {
            super.handleMessage(message);
        } catch (Exception e) {
            AppContext.instance.exceptionReporter.report("AdMobHandler.handleMessage", e);
        }
    }
}
