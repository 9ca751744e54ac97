package unnamed;

public final class PurchaseStatsSuccessListener {
}
