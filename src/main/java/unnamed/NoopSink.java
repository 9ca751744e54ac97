/*
 * Log sink that drops every message and always reports itself inactive; shared through INSTANCE.
 */
package unnamed;

import java.io.Serializable;

public final class NoopSink implements LogSink, Serializable {
    public static final NoopSink INSTANCE = new NoopSink();

    @Override
    public final void log(String message) {
    }

    @Override
    public final boolean isActive() {
        return false;
    }
}
