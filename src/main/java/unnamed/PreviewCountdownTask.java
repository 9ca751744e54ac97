package unnamed;

public final class PreviewCountdownTask {
}
