package unnamed;

public final class ScreenMetrics {
}
