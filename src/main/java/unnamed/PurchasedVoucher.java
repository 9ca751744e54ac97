package unnamed;

public final class PurchasedVoucher {
}
