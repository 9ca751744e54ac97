// Stands in for a renamed Play services ads process-wide context (clock, reporters, caches).
package unnamed;

import android.content.Context;

import java.util.function.Supplier;

public class AppContext {
    /** Reports and logs errors of the ads SDK. */
    public static class Reporter {
        public Context context;

        public void report(String where, Throwable error) {
        }

        public void error(String where, Throwable error) {
        }
    }

    public static final AppContext INSTANCE = new AppContext();
    public static final AppContext instance = INSTANCE;
    public static final AppContext current = INSTANCE;

    public final Object clock = new Object();
    public DecoderCache decoderCache;
    public final Reporter exceptionReporter = new Reporter();
    public final Reporter logger = new Reporter();
    public MeasurementHelper measurement;
    public OverlayLauncher overlayLauncher;
    public Supplier<Object> settings = () -> null;
}
