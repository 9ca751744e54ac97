package unnamed;

public final class ReloadRunnable {
}
