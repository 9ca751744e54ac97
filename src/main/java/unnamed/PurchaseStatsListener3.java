package unnamed;

public final class PurchaseStatsListener3 {
}
