package unnamed;

public final class PurchaseStatsListener5 {
}
