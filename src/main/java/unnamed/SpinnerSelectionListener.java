package unnamed;

public final class SpinnerSelectionListener {
}
