package unnamed;

public final class ResetRunnable {
}
