/*
 * Pairs a session with a Logger6 executor.
 */
package unnamed;

public final class TaskPair implements StateTask {
    public final SessionInfo session;
    public final Logger6 executor;

    public TaskPair(Logger6 logger6, SessionInfo sessionInfo) {
        this.session = sessionInfo;
        this.executor = logger6;
    }

    /**
     * Ignores both arguments and leaves both fields null.
     */
    public TaskPair(SettingsFields settingsFields, int kind) {
        this(null, null);
    }
}
