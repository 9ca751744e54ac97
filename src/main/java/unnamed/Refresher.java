package unnamed;

public final class Refresher {
}
