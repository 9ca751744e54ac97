package unnamed;

public final class PrefetchCallback {
}
