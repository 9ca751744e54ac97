package unnamed;

public final class RefreshableView {
}
