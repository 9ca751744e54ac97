package unnamed;

public final class PendingTrack {
}
