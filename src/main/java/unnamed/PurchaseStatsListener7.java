package unnamed;

public final class PurchaseStatsListener7 {
}
