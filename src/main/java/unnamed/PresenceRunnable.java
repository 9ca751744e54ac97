package unnamed;

public final class PresenceRunnable {
}
