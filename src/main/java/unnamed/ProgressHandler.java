package unnamed;

public final class ProgressHandler {
}
