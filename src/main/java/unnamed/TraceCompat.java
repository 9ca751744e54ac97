/*
 * Static wrappers over android.os.Trace. Each beginAsyncTrace must be matched by an endAsyncTrace
 * with the same name and cookie.
 */
package unnamed;

import android.os.Trace;

public abstract class TraceCompat {
    public static void beginAsyncTrace(String str, int i) {
        Trace.beginAsyncSection(str, i);
    }

    public static void endAsyncTrace(String str, int i) {
        Trace.endAsyncSection(str, i);
    }

    public static boolean isTracingEnabled() {
        return Trace.isEnabled();
    }
}
