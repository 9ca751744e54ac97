package unnamed;

public final class ProgressDismissListener {
}
