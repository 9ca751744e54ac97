package unnamed;

public final class RefreshHolder {
}
