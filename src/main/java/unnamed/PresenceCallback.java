package unnamed;

public final class PresenceCallback {
}
