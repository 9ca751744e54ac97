package unnamed;

public final class SettlementsCallback {
}
