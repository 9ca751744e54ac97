package unnamed;

public final class PurchaseStatsListener6 {
}
