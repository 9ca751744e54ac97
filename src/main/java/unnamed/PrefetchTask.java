package unnamed;

public final class PrefetchTask {
}
