package unnamed;

public final class ProductApiCallback {
}
