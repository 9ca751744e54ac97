package unnamed;

public final class SettlementDecisionListener {
}
