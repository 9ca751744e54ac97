package unnamed;

public final class ScrollToItemTask {
}
