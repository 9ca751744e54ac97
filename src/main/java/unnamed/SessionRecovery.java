package unnamed;

public final class SessionRecovery {
}
