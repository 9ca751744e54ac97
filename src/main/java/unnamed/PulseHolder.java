package unnamed;

public final class PulseHolder {
}
