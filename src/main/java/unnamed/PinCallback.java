package unnamed;

public final class PinCallback {
}
