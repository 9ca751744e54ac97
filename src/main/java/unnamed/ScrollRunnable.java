package unnamed;

public final class ScrollRunnable {
}
