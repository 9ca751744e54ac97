package unnamed;

public final class PurchaseTask {
}
