package unnamed;

public final class ProductCallback {
}
