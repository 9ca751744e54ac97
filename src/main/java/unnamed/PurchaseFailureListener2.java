package unnamed;

public final class PurchaseFailureListener2 {
}
