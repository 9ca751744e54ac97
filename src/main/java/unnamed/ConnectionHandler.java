/*
 * Contract that takes a looper with an event dispatcher, ranks a Format by priority and creates
 * sessions, with no-op start and stop hooks.
 */
package unnamed;

import android.os.Looper;

public interface ConnectionHandler {
    DrmSessionProvider DEFAULT = new DrmSessionProvider();

    void registerLooper(Looper looper, EventDispatcher eventDispatcher);

    int priority(Format format);

    ps6 createSession(DrmSessionParams params, Format format);

    default void onStart() {}

    default void onStop() {}
}
