package unnamed;

public final class RefreshingActionCallback {
}
