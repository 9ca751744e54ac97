package unnamed;

public final class ProductDraftCallback {
}
