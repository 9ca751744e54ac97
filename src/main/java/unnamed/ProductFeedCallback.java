package unnamed;

public final class ProductFeedCallback {
}
