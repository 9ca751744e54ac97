package unnamed;

public final class PollingTask {
}
