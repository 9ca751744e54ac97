package unnamed;

public final class SettlementCallback {
}
