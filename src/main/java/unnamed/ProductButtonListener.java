package unnamed;

public final class ProductButtonListener {
}
