/*
 * Records the wall-clock milliseconds at construction, paired with a session; a null transport or
 * shared clock throws NullPointerException, though the time itself comes from
 * System.currentTimeMillis.
 */
package unnamed;

import java.util.Objects;

public final class SessionTimestamp {
    public final Listener session;
    public final long timestampMillis;

    public SessionTimestamp(DefaultTransport transport, Listener session) {
        Objects.requireNonNull(transport);

        AppContext.instance.clock.getClass();
        this.timestampMillis = System.currentTimeMillis();

        this.session = session;
    }
}
